package at.bravalia.remotemouse.localrepo;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import io.realm.RealmModel;

@Metadata(bv = { 1, 0, 2 }, d1 = { "\0*\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\t\b&\u0018\0*\b\b\0\u0010\u0001*\u00020\u00022\u00020\u0003B\u0005\u00a2\u0006\u0002\u0010\u0004J'\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00028\u00002\u0012\u0010\u000b\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00020\t0\f\u00a2\u0006\u0002\u0010\rJ\u0015\u0010\u000e\u001a\u00020\t2\u0006\u0010\u000f\u001a\u00028\0H&\u00a2\u0006\u0002\u0010\u0010J\u0015\u0010\u0011\u001a\u00028\u00002\u0006\u0010\u000f\u001a\u00028\0H&\u00a2\u0006\u0002\u0010\u0012J\u0013\u0010\u0013\u001a\u00020\t2\u0006\u0010\n\u001a\u00028\0\u00a2\u0006\u0002\u0010\u0010J\u0015\u0010\u0014\u001a\u00020\t2\u0006\u0010\u000f\u001a\u00028\0H&\u00a2\u0006\u0002\u0010\u0010R\u0016\u0010\u0005\u001a\n \u0007*\u0004\u0018\u00010\u00060\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0015" }, d2 = { "Lat/bravalia/remotemouse/data/local/BaseLocalRepo;", "T", "Lio/realm/RealmModel;", "", "()V", "TAG", "", "kotlin.jvm.PlatformType", "addChangeListener", "", "realmModel", "listener", "Lkotlin/Function1;", "(Lio/realm/RealmModel;Lkotlin/jvm/functions/Function1;)V", "delete", "realmObject", "(Lio/realm/RealmModel;)V", "detach", "(Lio/realm/RealmModel;)Lio/realm/RealmModel;", "removeChangeListeners", "saveOrUpdate", "app_release" }, k = 1, mv = { 1, 1, 9 })
public abstract class BaseLocalRepo<T extends RealmModel>
{
    private final String TAG;
    
    public BaseLocalRepo() {
        this.TAG = BaseLocalRepo.class.getSimpleName();
    }
    
    public abstract void saveOrUpdate(@NotNull final T realmObject);
    
    public abstract void delete(@NotNull final T realmObject);
    
    @NotNull
    public abstract T detach(@NotNull final T realmObject);
}
