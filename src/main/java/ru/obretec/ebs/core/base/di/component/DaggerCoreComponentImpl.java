/*
 * Assembles the core object graph. A Builder takes the Application, and build creates the
 * component with new CoreModule, StorageModule and ServiceModule instances. The constructor then
 * sets up one cached provider per binding. Each accessor only calls get on its provider, and
 * SwitchingProvider maps the provider's id to a module call, fetching that call's arguments from
 * the other providers. Several accessors share one provider: keyStorage and appCryptKeyStorage,
 * secondaryKeyStorage and appInMemoryKeyStorage, and both schedulers accessors return the same
 * instance.
 */
package ru.obretec.ebs.core.base.di.component;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.common.storage.api.ICache;
import ru.obretec.ebs.common.storage.api.IKeyStorage;
import ru.obretec.ebs.core.base.di.module.CoreModule;
import ru.obretec.ebs.core.base.di.module.ServiceModule;
import ru.obretec.ebs.core.base.di.module.StorageModule;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.IAppLifecycle;
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.IFragmentLifecycleObserver;
import ru.obretec.ebs.core.oldcore.api.app.repository.IAppRepository;
import ru.obretec.ebs.core.oldcore.api.data.cache.IUserResponseCacher;
import ru.obretec.ebs.core.oldcore.api.di.component.CoreComponent;
import ru.obretec.ebs.core.oldcore.api.domain.storage.IManagerStorage;
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder;

/**
 * Builds CoreComponentImpl from the Application. Every binding is a singleton of the component:
 * the storages, the app state and the lifecycle observers are shared by everything built on it.
 * The plain preferences serve appKeyStorage, the encrypted ones appCryptKeyStorage and keyStorage,
 * the in-memory ones appInMemoryKeyStorage and secondaryKeyStorage; the app repository keeps the
 * user's values in the encrypted ones.
 */
@DaggerGenerated
public final class DaggerCoreComponentImpl {
  /**
   * Cannot be instantiated; components are made only through builder().
   */
  private DaggerCoreComponentImpl() {
  }

  /**
   * Each call returns a new Builder, so each built component holds its own set of singletons,
   * separate from those of any other component.
   */
  public static CoreComponentImpl.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements CoreComponentImpl.Builder {
    /**
     * Stays null until application is called, and build checks for that.
     */
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null Application is rejected here with a NullPointerException, not later at build time.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public CoreComponent build() {
      // Throws IllegalStateException when application was never set.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // The modules are created here with their no-argument constructors and live as long as the
      // component.
      return new CoreComponentImplImpl(new CoreModule(), new StorageModule(), new ServiceModule(), application);
    }
  }

  private static final class CoreComponentImplImpl implements CoreComponentImpl {
    private final CoreModule coreModule;

    private final StorageModule storageModule;

    private final ServiceModule serviceModule;

    private final Application application;

    /**
     * Passed to each SwitchingProvider so that its get can reach the modules, the Application and
     * the other providers.
     */
    private final CoreComponentImplImpl coreComponentImplImpl = this;

    /**
     * Each of these fields is assigned once in initialize and holds a DoubleCheck wrapper, not the
     * SwitchingProvider itself.
     */
    Provider<Context> provideContextProvider;

    Provider<Gson> provideGsonProvider;

    Provider<ISchedulersProvider> provideSchedulersProvider;

    Provider<IManagerStorage> provideManagerStorageProvider;

    Provider<IKeyStorage> providePrefsKeyStorageProvider;

    Provider<IKeyStorage> provideSecureKeyStorageProvider;

    Provider<IKeyStorage> provideInMemoryKeyStorageProvider;

    Provider<ICache> provideCacheProvider;

    Provider<IUserResponseCacher> provideUserResponseCacherProvider;

    /**
     * Backed by the encrypted preferences, while provideUserResponseCacherProvider is backed by
     * the plain ones (cases 9 and 8 of SwitchingProvider).
     */
    Provider<IUserResponseCacher> provideUserResponseCacherForOwnerProvider;

    Provider<ISkziLibStateHolder> provideSkziLibStateHolderProvider;

    Provider<IAppRepository> provideAppRepositoryProvider;

    Provider<IAppStateRepository> provideAppStateRepositoryProvider;

    Provider<IAppLifecycle> provideAppLifecycleProvider;

    Provider<IFragmentLifecycleObserver> provideFragmentLifecycleObserverProvider;

    CoreComponentImplImpl(CoreModule coreModuleParam, StorageModule storageModuleParam,
        ServiceModule serviceModuleParam, Application applicationParam) {
      this.coreModule = coreModuleParam;
      this.storageModule = storageModuleParam;
      this.serviceModule = serviceModuleParam;
      this.application = applicationParam;
      // Runs last in the constructor, after the modules and the Application are set. Accessors
      // call get on the provider fields, which stay null until this call assigns them.
      initialize();
    }

    /**
     * Each provider only refers to the ones above it, and nothing is built until its first get.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // With DoubleCheck, the first get builds the object and every later get returns that same
      // object. The number given to SwitchingProvider picks its case in get.
      this.provideContextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(coreComponentImplImpl, 0));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(coreComponentImplImpl, 1));
      this.provideSchedulersProvider = DoubleCheck.provider(new SwitchingProvider<ISchedulersProvider>(coreComponentImplImpl, 2));
      this.provideManagerStorageProvider = DoubleCheck.provider(new SwitchingProvider<IManagerStorage>(coreComponentImplImpl, 3));
      this.providePrefsKeyStorageProvider = DoubleCheck.provider(new SwitchingProvider<IKeyStorage>(coreComponentImplImpl, 4));
      this.provideSecureKeyStorageProvider = DoubleCheck.provider(new SwitchingProvider<IKeyStorage>(coreComponentImplImpl, 5));
      this.provideInMemoryKeyStorageProvider = DoubleCheck.provider(new SwitchingProvider<IKeyStorage>(coreComponentImplImpl, 6));
      this.provideCacheProvider = DoubleCheck.provider(new SwitchingProvider<ICache>(coreComponentImplImpl, 7));
      this.provideUserResponseCacherProvider = DoubleCheck.provider(new SwitchingProvider<IUserResponseCacher>(coreComponentImplImpl, 8));
      this.provideUserResponseCacherForOwnerProvider = DoubleCheck.provider(new SwitchingProvider<IUserResponseCacher>(coreComponentImplImpl, 9));
      this.provideSkziLibStateHolderProvider = DoubleCheck.provider(new SwitchingProvider<ISkziLibStateHolder>(coreComponentImplImpl, 10));
      this.provideAppRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IAppRepository>(coreComponentImplImpl, 11));
      this.provideAppStateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IAppStateRepository>(coreComponentImplImpl, 12));
      this.provideAppLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<IAppLifecycle>(coreComponentImplImpl, 13));
      this.provideFragmentLifecycleObserverProvider = DoubleCheck.provider(new SwitchingProvider<IFragmentLifecycleObserver>(coreComponentImplImpl, 14));
    }

    @Override
    public Context context() {
      return provideContextProvider.get();
    }

    @Override
    public Gson gson() {
      return provideGsonProvider.get();
    }

    @Override
    public ISchedulersProvider schedulersProvider() {
      return provideSchedulersProvider.get();
    }

    /**
     * A second name for the schedulers binding; it returns the same instance as
     * schedulersProvider.
     */
    @Override
    public ISchedulersProvider shedulersProvider() {
      return provideSchedulersProvider.get();
    }

    @Override
    public IAppStateRepository appStateRepository() {
      return provideAppStateRepositoryProvider.get();
    }

    @Override
    public IAppRepository appRepository() {
      return provideAppRepositoryProvider.get();
    }

    @Override
    public IAppLifecycle appLifecycle() {
      return provideAppLifecycleProvider.get();
    }

    @Override
    public IFragmentLifecycleObserver fragmentLifecycleObserver() {
      return provideFragmentLifecycleObserverProvider.get();
    }

    @Override
    public ISkziLibStateHolder skziLibStateHolder() {
      return provideSkziLibStateHolderProvider.get();
    }

    @Override
    public ICache cache() {
      return provideCacheProvider.get();
    }

    @Override
    public IManagerStorage managerStorage() {
      return provideManagerStorageProvider.get();
    }

    @Override
    public IKeyStorage appKeyStorage() {
      return providePrefsKeyStorageProvider.get();
    }

    @Override
    public IKeyStorage keyStorage() {
      // keyStorage and appCryptKeyStorage both return the encrypted preferences storage.
      return provideSecureKeyStorageProvider.get();
    }

    @Override
    public IKeyStorage appCryptKeyStorage() {
      return provideSecureKeyStorageProvider.get();
    }

    @Override
    public IKeyStorage secondaryKeyStorage() {
      // secondaryKeyStorage and appInMemoryKeyStorage share the in-memory storage.
      return provideInMemoryKeyStorageProvider.get();
    }

    @Override
    public IKeyStorage appInMemoryKeyStorage() {
      return provideInMemoryKeyStorageProvider.get();
    }

    @Override
    public IUserResponseCacher userResponseCacher() {
      return provideUserResponseCacherProvider.get();
    }

    @Override
    public IUserResponseCacher userSensitiveResponseCacher() {
      // Caches answers in the encrypted preferences, whereas userResponseCacher uses the plain
      // ones.
      return provideUserResponseCacherForOwnerProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final CoreComponentImplImpl coreComponentImplImpl;

      /**
       * Fixed at construction and equal to the number given in initialize; it selects the case in
       * get.
       */
      private final int id;

      SwitchingProvider(CoreComponentImplImpl coreComponentImplImpl, int id) {
        this.coreComponentImplImpl = coreComponentImplImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case calls one module method. The DoubleCheck wrapper caches the first result, so
        // later gets on a binding do not reach this switch again.
        CoreComponentImplImpl c = coreComponentImplImpl;
        switch (id) {
          case 0: // android.content.Context
          // checkNotNullFromProvides throws a NullPointerException when the module method returns
          // null, so a binding never holds null.
          return (T) Preconditions.checkNotNullFromProvides(c.coreModule.provideContext(c.application));

          case 1: // com.google.gson.Gson
          return (T) Preconditions.checkNotNullFromProvides(c.coreModule.provideGson());

          case 2: // ru.obretec.ebs.common.ext.rx.ISchedulersProvider
          return (T) Preconditions.checkNotNullFromProvides(c.serviceModule.provideSchedulersProvider());

          case 3: // ru.obretec.ebs.core.oldcore.api.domain.storage.IManagerStorage
          return (T) Preconditions.checkNotNullFromProvides(c.storageModule.provideManagerStorage());

          case 4: // ru.obretec.ebs.common.storage.api.IKeyStorage (plain preferences)
          // The first get of the plain storage also builds the Context and the manager storage if
          // they do not exist yet.
          return (T) Preconditions.checkNotNullFromProvides(c.storageModule.providePrefsKeyStorage(c.provideContextProvider.get(), c.provideManagerStorageProvider.get()));

          case 5: // ru.obretec.ebs.common.storage.api.IKeyStorage (encrypted preferences)
          return (T) Preconditions.checkNotNullFromProvides(c.storageModule.provideSecureKeyStorage(c.provideContextProvider.get(), c.provideManagerStorageProvider.get()));

          case 6: // ru.obretec.ebs.common.storage.api.IKeyStorage (in memory)
          // The in-memory storage needs only the manager storage, not the Context.
          return (T) Preconditions.checkNotNullFromProvides(c.storageModule.provideInMemoryKeyStorage(c.provideManagerStorageProvider.get()));

          case 7: // ru.obretec.ebs.common.storage.api.ICache
          return (T) Preconditions.checkNotNullFromProvides(c.storageModule.provideCache());

          case 8: // ru.obretec.ebs.core.oldcore.api.data.cache.IUserResponseCacher (plain preferences)
          // The cache storage is built inline and handed to the cacher. No provider keeps it, so
          // it is reached only through this cacher.
          return (T) Preconditions.checkNotNullFromProvides(c.storageModule.provideUserResponseCacher(c.storageModule.providerResponseCacheStorage(c.providePrefsKeyStorageProvider.get(), c.provideGsonProvider.get())));

          case 9: // ru.obretec.ebs.core.oldcore.api.data.cache.IUserResponseCacher (encrypted preferences)
          // Follows the same pattern as case 8, but over the encrypted storage and the owner-keyed
          // cache storage.
          return (T) Preconditions.checkNotNullFromProvides(c.storageModule.provideUserResponseCacherForOwner(c.storageModule.provideCacheStorageWithOwner(c.provideSecureKeyStorageProvider.get(), c.provideGsonProvider.get())));

          case 10: // ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder
          return (T) Preconditions.checkNotNullFromProvides(c.coreModule.provideSkziLibStateHolder());

          case 11: // ru.obretec.ebs.core.oldcore.api.app.repository.IAppRepository
          // The arguments are the encrypted storage, the plain storage and Gson, in that order.
          return (T) Preconditions.checkNotNullFromProvides(c.coreModule.provideAppRepository(c.provideSecureKeyStorageProvider.get(), c.providePrefsKeyStorageProvider.get(), c.provideGsonProvider.get()));

          case 12: // ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
          // The first get here also builds the app repository and, through it, both preference
          // storages and Gson.
          return (T) Preconditions.checkNotNullFromProvides(c.coreModule.provideAppStateRepository(c.provideAppRepositoryProvider.get(), c.provideSkziLibStateHolderProvider.get()));

          case 13: // ru.obretec.ebs.core.oldcore.api.app.appLifecycle.IAppLifecycle
          return (T) Preconditions.checkNotNullFromProvides(c.coreModule.provideAppLifecycle());

          case 14: // ru.obretec.ebs.core.oldcore.api.app.appLifecycle.IFragmentLifecycleObserver
          return (T) Preconditions.checkNotNullFromProvides(c.coreModule.provideFragmentLifecycleObserver());

          // Reached only for an id outside 0 to 14, which initialize never assigns. The
          // AssertionError carries the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
