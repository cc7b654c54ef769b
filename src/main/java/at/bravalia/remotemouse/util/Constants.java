package at.bravalia.remotemouse.util;

import org.jetbrains.annotations.NotNull;
import kotlin.Metadata;

@Metadata(bv = {1, 0, 2}, d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0014\u0010\u0003\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u0014\u0010\u0007\u001a\u00020\bX\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\n\u00a8\u0006\u000b"}, d2 = {"Lat/bravalia/remotemouse/util/Constants;", "", "()V", "EXTRA_CONNECTION_ID", "", "getEXTRA_CONNECTION_ID", "()Ljava/lang/String;", "RC_VOICE_RECOGNITION", "", "getRC_VOICE_RECOGNITION", "()I", "app_release"}, k = 1, mv = {1, 1, 9})
public final class Constants {
    public static final Constants INSTANCE = new Constants();
    @NotNull
    public static final String EXTRA_CONNECTION_ID = "at.bravalia.remotemouse.extras.touch.id";
    public static final int RC_VOICE_RECOGNITION = 1;

    private Constants() {
    }

    @NotNull
    public final String getEXTRA_CONNECTION_ID() {
        return EXTRA_CONNECTION_ID;
    }

    public final int getRC_VOICE_RECOGNITION() {
        return RC_VOICE_RECOGNITION;
    }
}
