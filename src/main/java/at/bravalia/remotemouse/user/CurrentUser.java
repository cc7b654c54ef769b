package at.bravalia.remotemouse.user;

import at.bravalia.remotemouse.prefs.StringPreferenceType;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import at.bravalia.remotemouse.inject.qualifier.UuidPreference;
import at.bravalia.remotemouse.inject.scope.PerApplication;

import org.jetbrains.annotations.NotNull;

import java.util.UUID;

@Metadata(bv = { 1, 0, 2 }, d1 = { "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0006\b\u0007\u0018\u00002\u00020\u0001B\u0011\b\u0007\u0012\b\b\u0001\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u000b\u001a\u00020\u0006H\u0002R\u001a\u0010\u0005\u001a\u00020\u0006X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\f" }, d2 = { "Lat/bravalia/remotemouse/data/CurrentUser;", "Lat/bravalia/remotemouse/data/CurrentUserType;", "uuidPreference", "Lat/bravalia/remotemouse/data/prefs/StringPreferenceType;", "(Lat/bravalia/remotemouse/data/prefs/StringPreferenceType;)V", "deviceUuid", "", "getDeviceUuid", "()Ljava/lang/String;", "setDeviceUuid", "(Ljava/lang/String;)V", "regenerateUuid", "app_release" }, k = 1, mv = { 1, 1, 9 })
@PerApplication
public final class CurrentUser extends CurrentUserType
{
    @NotNull
    private String deviceUuid;
    private final StringPreferenceType uuidPreference;
    
    public CurrentUser(@UuidPreference @NotNull final StringPreferenceType uuidPreference) {
        Intrinsics.checkParameterIsNotNull(uuidPreference, "uuidPreference");
        this.uuidPreference = uuidPreference;
        this.deviceUuid = "";
        // Reuse the stored UUID, otherwise create and store a new one
        final String deviceUuid = this.uuidPreference.isSet() ? this.uuidPreference.get() : this.regenerateUuid();
        this.setDeviceUuid(deviceUuid);
    }
    
    @NotNull
    @Override
    public String getDeviceUuid() {
        return this.deviceUuid;
    }
    
    public void setDeviceUuid(@NotNull final String deviceUuid) {
        Intrinsics.checkParameterIsNotNull(deviceUuid, "<set-?>");
        this.deviceUuid = deviceUuid;
    }
    
    private final String regenerateUuid() {
        final String uuid = UUID.randomUUID().toString();
        final StringPreferenceType uuidPreference = this.uuidPreference;
        Intrinsics.checkExpressionValueIsNotNull(uuid, "this");
        uuidPreference.set(uuid);
        Intrinsics.checkExpressionValueIsNotNull(uuid, "UUID.randomUUID().toStri\u2026rence.set(this)\n        }");
        return uuid;
    }
}
