/*
 * Declares a service contract: a bind/unBind lifecycle with an isBound check, a stream of
 * connections, and commands that return nothing for pointer movement, scrolling, left and right
 * clicks and text, each addressed to a given Connection.
 */
package at.bravalia.remotemouse.services;

import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import at.bravalia.remotemouse.model.Connection;
import io.reactivex.Observable;

import java.util.List;

/**
 * Kotlin metadata that Kotlin callers read to see this type's declarations; Java callers ignore
 * it.
 */
@Metadata(
	bv = {1, 0, 2},
	d1 = {"\000>\n\002\030\002\n\002\020\000\n\000\n\002\020\002\n\000\n\002\030\002\n\002\020 \n\002\030\002\n\000\n\002\020\013\n\002\b\004\n\002\020\b\n\002\b\005\n\002\020\016\n\002\b\002\n\002\020\004\n\002\b\002\bf\030\0002\0020\001J\b\020\002\032\0020\003H&J\024\020\004\032\016\022\n\022\b\022\004\022\0020\0070\0060\005H&J\b\020\b\032\0020\tH&J\020\020\n\032\0020\0032\006\020\013\032\0020\007H&J$\020\f\032\0020\0032\006\020\013\032\0020\0072\b\b\002\020\r\032\0020\0162\b\b\002\020\017\032\0020\016H&J\020\020\020\032\0020\0032\006\020\013\032\0020\007H&J$\020\021\032\0020\0032\006\020\013\032\0020\0072\b\b\002\020\r\032\0020\0162\b\b\002\020\017\032\0020\016H&J\036\020\022\032\0020\0032\006\020\013\032\0020\0072\f\020\023\032\b\022\004\022\0020\0140\006H&J\030\020\025\032\0020\0032\006\020\013\032\0020\0072\006\020\026\032\0020\027H&J\b\020\030\032\0020\003H&¨\006\031"}, d2 = {"Lat/bravalia/remotemouse/services/UdpNetworkServiceType;", "", "bind", "", "getActiveConnectionsObservable", "Lio/reactivex/Observable;", "", "Lat/bravalia/remotemouse/data/model/Connection;", "isBound", "", "mouseLeftClick", "target", "mouseMove", "x", "", "y", "mouseRightClick", "mouseScroll", "remoteText", "recognition", "", "specialText", "code", "", "unBind", "app_release"},
	k = 1,
	mv = {1, 1, 9}
)
public interface UdpNetworkServiceType {

	// Each emission carries a whole List of Connection rather than a single one.
	@NotNull
	Observable<List<Connection>> getActiveConnectionsObservable();

	boolean isBound();

	void bind();

	void unBind();

	// Takes a list of strings rather than one string.
	void remoteText(@NotNull Connection target, @NotNull List<String> recognition);

	void mouseMove(@NotNull Connection target, int x, int y);

	void mouseScroll(@NotNull Connection target, int x, int y);

	void mouseLeftClick(@NotNull Connection target);

	void mouseRightClick(@NotNull Connection target);

	// code is a Number, so any boxed numeric type may be passed; the implementation decides how to
	// convert it.
	void specialText(@NotNull Connection target, @NotNull Number code);
}
