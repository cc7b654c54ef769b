package at.bravalia.remotemouse.localrepo;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.realm.RealmModel;
import io.realm.RealmObject;

@Metadata(bv = { 1, 0, 2 }, d1 = { "\0\u0014\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\u001a\f\u0010\0\u001a\u00020\u0001*\u0004\u0018\u00010\u0002\u001a\n\u0010\u0003\u001a\u00020\u0004*\u00020\u0002\u001a\n\u0010\u0005\u001a\u00020\u0004*\u00020\u0002\u00a8\u0006\u0006" }, d2 = { "deleteFromRealm", "", "Lio/realm/RealmModel;", "isManaged", "", "isValid", "app_release" }, k = 2, mv = { 1, 1, 9 })
public final class RealmExtensionsKt
{
    public static final boolean isManaged(@NotNull final RealmModel realmModel) {
        Intrinsics.checkParameterIsNotNull(realmModel, "$receiver");
        return RealmObject.isManaged(realmModel);
    }
    
    public static final void deleteFromRealm(@Nullable final RealmModel realmModel) {
        RealmObject.deleteFromRealm(realmModel);
    }
}
