/*
 * Builds and wires the app's dependency graph. A Builder collects eleven module objects, creates a
 * default for each one except the application-context module, and constructs
 * SingletonComponentImpl. Its providers each build one instance on first request and return that
 * same instance afterwards: HTTP clients, Retrofit instances, API services, three databases, their
 * DAOs, data sources, repositories and use cases. Builders create child components for the
 * download service, retained activities, activities, fragments, views and view models; each
 * builder requires its seed object, keeps references to its parents and draws shared objects from
 * the singleton providers. View models are found through class-name keys, and two separate key
 * lists must agree on them.
 */
package com.taldaro.olb;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.cyvenex.database.OLBDatabase;
import com.cyvenex.database.ViewerDatabase;
import com.taldaro.downloader.DownloadService;
import com.taldaro.olb.account.register.EpsRegisterActivity;
import com.taldaro.olb.account.register.PartialRegisterActivity;
import com.taldaro.olb.bookshelf.BookshelfFragment;
import com.taldaro.olb.bookshelf.BookshelfSearchTab;
import com.taldaro.olb.bookshelf.CloudTab;
import com.taldaro.olb.bookshelf.DeviceTab;
import com.taldaro.olb.bookshelf.component.SyncSignal;
import com.taldaro.olb.bookshelf.CollectionsViewModel;
import com.taldaro.olb.bookshelf.view.RetirementGuideActivity;
import com.taldaro.olb.bookshelf.view.UnlicensedActivity;
import com.taldaro.olb.bookshelf.view.UpdateBookActivity;
import com.taldaro.olb.diary.AlbeVioFragment;
import com.taldaro.olb.landing.LandingActivity;
import com.taldaro.olb.redeem.RedeemActivity;
import com.taldaro.room.SpindleDatabase;
import com.taldaro.viewer.BookActivity;
import com.taldaro.viewer.focus.ExerciseActivity;
import com.taldaro.viewer.focus.FocusActivity;
import com.taldaro.viewer.quiz.exercise.ExerciseBar;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Holds only nested types. The private constructor prevents instances, so builder() is the only
 * way in. Each SingletonComponentImpl built this way owns its own provider caches, so two
 * components never share a singleton-scoped object, even when they were built from the same module
 * instances.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Returns a fresh Builder on every call, so module choices made on one builder never leak into
   * another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each module slot stays null until its setter runs, and build() treats null as "create the
   * default module". The application-context module is the exception, because it has no default.
   * Setters may be called in any order. A later call to the same setter replaces the module stored
   * by the earlier one.
   */
  public static final class Builder {
    /**
     * Supplies the CES HTTP client and the CES Retrofit. Both cesOkHttpClient() and
     * SwitchingProvider case 4 call into this module, so replacing it changes every CES service
     * built on that Retrofit.
     */
    private com.cyvenex.ces.CesNetworkModule apiModule;

    /**
     * Required. Every provideContext call in the graph reads from this module, and so does the
     * Application object given to two view models, so build() refuses to run without it.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Builds the Retrofit of case 10 together with its own OkHttp client. That client takes no
     * token provider, which is what lets the token-renewal chain end instead of calling back into
     * itself.
     */
    private app.auth.AuthNetworkModule auth0ApiModule;

    /**
     * Supplies the client and Retrofit used for AuthApi (cases 21 and 20). Its client needs only
     * the application context, so it can be built before any token machinery exists.
     */
    private app.network.di.AuthNetworkModule authApiModule;

    /**
     * Supplies the gateway client and the gateway Retrofit (case 19). Six gateway APIs share that
     * Retrofit, so this module's client settings reach all of them.
     */
    private app.network.di.GatewayNetworkModule gatewayApiModule;

    /**
     * Opens OLBDatabase (case 49) and hands out the two DAOs drawn from it (cases 48 and 58).
     */
    private com.cyvenex.database.OlbDatabaseModule oLBDatabaseModule;

    /**
     * Turns the case-10 Retrofit into the AuthService of case 9, which the credential data source
     * of case 8 uses.
     */
    private app.auth.AuthServiceModule authServiceProvider;

    /**
     * Makes the CES account, config and product services (cases 3, 76 and 81) from the single CES
     * Retrofit of case 4.
     */
    private com.cyvenex.ces.CesServiceModule cesServiceProvider;

    /**
     * Creates every API built on the gateway Retrofit (cases 18, 26, 31, 45, 51 and 82), plus
     * AuthApi on the auth Retrofit (case 20).
     */
    private app.di.ApiModule apiServiceProvider;

    /**
     * Opens SpindleDatabase (case 15) and provides the DAOs of cases 14, 34 to 40 and 54.
     */
    private com.taldaro.room.DatabaseModule spindleDatabaseModule;

    /**
     * Opens ViewerDatabase (case 53) and provides the DAOs of cases 52, 62 and 63.
     */
    private com.cyvenex.database.ViewerDatabaseModule viewerDatabaseModule;

    private Builder() {
    }

    /**
     * Like every setter here, this rejects null at once with a NullPointerException, so passing
     * null cannot restore the default. The only way to get the default CesNetworkModule is to
     * leave this setter uncalled.
     */
    public Builder apiModule(com.cyvenex.ces.CesNetworkModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * The only setter that must be called before build(). Without it, build() throws
     * IllegalStateException instead of returning a component.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Replacing this module changes the client of the Retrofit at the bottom of the token-renewal
     * chain. Every CES and gateway request depends on that chain through renewIdTokenProvider.
     */
    public Builder auth0ApiModule(app.auth.AuthNetworkModule auth0ApiModule) {
      this.auth0ApiModule = Preconditions.checkNotNull(auth0ApiModule);
      return this;
    }

    /**
     * Replacing this module changes AuthApi, and therefore also the AuthApi instance that the
     * gateway client receives when it is first built.
     */
    public Builder authApiModule(app.network.di.AuthNetworkModule authApiModule) {
      this.authApiModule = Preconditions.checkNotNull(authApiModule);
      return this;
    }

    /**
     * Fills each missing module with a new default, checks that the required context module is
     * present, and passes all eleven modules to a new component. The Builder keeps the filled-in
     * modules. A second build() therefore gives a second component that shares module objects with
     * the first but has its own provider caches, and so its own databases and clients.
     */
    public HiltComponents.SingletonC build() {
      // Example: if apiModule was never set, a new CesNetworkModule is stored here and handed to
      // the component. The Builder's field keeps that same object for any later build().
      if (apiModule == null) {
        this.apiModule = new com.cyvenex.ces.CesNetworkModule();
      }
      // Throws IllegalStateException when no ApplicationContextModule was set. It runs after
      // apiModule may already have been defaulted; that default stays inside this builder and
      // affects nothing else.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (auth0ApiModule == null) {
        this.auth0ApiModule = new app.auth.AuthNetworkModule();
      }
      if (authApiModule == null) {
        this.authApiModule = new app.network.di.AuthNetworkModule();
      }
      if (gatewayApiModule == null) {
        this.gatewayApiModule = new app.network.di.GatewayNetworkModule();
      }
      if (oLBDatabaseModule == null) {
        this.oLBDatabaseModule = new com.cyvenex.database.OlbDatabaseModule();
      }
      if (authServiceProvider == null) {
        this.authServiceProvider = new app.auth.AuthServiceModule();
      }
      if (cesServiceProvider == null) {
        this.cesServiceProvider = new com.cyvenex.ces.CesServiceModule();
      }
      if (apiServiceProvider == null) {
        this.apiServiceProvider = new app.di.ApiModule();
      }
      if (spindleDatabaseModule == null) {
        this.spindleDatabaseModule = new com.taldaro.room.DatabaseModule();
      }
      if (viewerDatabaseModule == null) {
        this.viewerDatabaseModule = new com.cyvenex.database.ViewerDatabaseModule();
      }
      // All eleven parameter types differ; the two AuthNetworkModule classes sit in different
      // packages. Passing the arguments in the wrong order therefore fails to compile rather than
      // wiring a module into the wrong slot.
      return new SingletonComponentImpl(apiModule, applicationContextModule, auth0ApiModule, authApiModule, gatewayApiModule, oLBDatabaseModule, authServiceProvider, cesServiceProvider, apiServiceProvider, spindleDatabaseModule, viewerDatabaseModule);
    }

    /**
     * A custom gateway module replaces the client behind every API built from
     * gatewayRetrofitProvider, because all six share the one Retrofit of case 19.
     */
    public Builder gatewayApiModule(app.network.di.GatewayNetworkModule gatewayApiModule) {
      this.gatewayApiModule = Preconditions.checkNotNull(gatewayApiModule);
      return this;
    }

    /**
     * A custom module here changes where OLBDatabase comes from. That also changes the DAOs of
     * cases 48 and 58 and everything built on them, such as the game data source and
     * reading-statement use cases.
     */
    public Builder oLBDatabaseModule(com.cyvenex.database.OlbDatabaseModule oLBDatabaseModule) {
      this.oLBDatabaseModule = Preconditions.checkNotNull(oLBDatabaseModule);
      return this;
    }

    /**
     * This module makes every gateway API and AuthApi, so replacing it changes cases 18, 20, 26,
     * 31, 45, 51 and 82 together.
     */
    public Builder apiServiceProvider(app.di.ApiModule apiServiceProvider) {
      this.apiServiceProvider = Preconditions.checkNotNull(apiServiceProvider);
      return this;
    }

    /**
     * Replacing this module changes the three CES services of cases 3, 76 and 81. Through case 3
     * it also changes the account repository, the remote user-details source and the invitation
     * service.
     */
    public Builder cesServiceProvider(com.cyvenex.ces.CesServiceModule cesServiceProvider) {
      this.cesServiceProvider = Preconditions.checkNotNull(cesServiceProvider);
      return this;
    }

    /**
     * Used only by case 9. Swapping it changes the service behind ApiCredentialsRemoteDataSource,
     * and therefore the token renewal that feeds both the CES and the gateway clients.
     */
    public Builder authServiceProvider(app.auth.AuthServiceModule authServiceProvider) {
      this.authServiceProvider = Preconditions.checkNotNull(authServiceProvider);
      return this;
    }

    /**
     * Swapping this module changes the database of case 15 and all nine DAOs drawn from it,
     * including those behind UserDataStorage.
     */
    public Builder spindleDatabaseModule(com.taldaro.room.DatabaseModule spindleDatabaseModule) {
      this.spindleDatabaseModule = Preconditions.checkNotNull(spindleDatabaseModule);
      return this;
    }

    public Builder viewerDatabaseModule(
        com.cyvenex.database.ViewerDatabaseModule viewerDatabaseModule) {
      // Swapping this module changes the database of case 53 and the three DAOs drawn from it,
      // which the exercise and gradebook code uses.
      this.viewerDatabaseModule = Preconditions.checkNotNull(viewerDatabaseModule);
      return this;
    }
  }

  /**
   * Holds one cached provider per binding, 109 in all, plus the eleven modules. The constructor
   * fills the provider fields through five initialize methods. Nothing is built until some
   * provider's get() is first called; from then on, each binding returns one instance for the life
   * of this component.
   */
  private static final class SingletonComponentImpl extends HiltComponents.SingletonC {
    /**
     * Each Provider field is assigned exactly once, in one of the initialize methods, to a
     * DoubleCheck wrapped around a SwitchingProvider with a fixed id. The id, not the field name,
     * decides what gets built.
     */
    private Provider<com.cyvenex.data.library.datasource.LibraryLocalDataSource> libraryLocalDataSourceProvider;

    private Provider<com.taldaro.olb.diary.usecase.FetchLatestAlbeVioStatsUsecase> fetchLatestAlbeVioStatsUsecaseProvider;

    /**
     * Retrofit for AuthApi (id 21). It is one of four Retrofit providers. Because all four share
     * the type Retrofit, only the field and the id tell them apart.
     */
    private Provider<Retrofit> authRetrofitProvider;

    private Provider<com.taldaro.olb.bookshelf.usecase.AfterReadingUsecase> afterReadingUsecaseProvider;

    private Provider<auth.AuthApi> authApiProvider;

    private Provider<com.taldaro.olb.bookshelf.usecase.FetchLibraryCollectionsUsecase> fetchLibraryCollectionsUsecaseProvider;

    /**
     * Shared by six APIs. Whichever of them is requested first builds the gateway client, and that
     * client in turn builds the token-renewal and auth chains if they do not exist yet.
     */
    private Provider<Retrofit> gatewayRetrofitProvider;

    private Provider<com.cyvenex.data.bookshop.datasource.BookshopLocalDataSource> bookshopLocalDataSourceProvider;

    private Provider<catalog.CatalogApi> catalogApiProvider;

    private Provider<com.cyvenex.data.bookshop.datasource.BookshopRemoteDataSource> bookshopRemoteDataSourceProvider;

    private Provider<com.cyvenex.data.library.datasource.LibraryRemoteDataSource> libraryRemoteDataSourceProvider;

    private Provider<com.cyvenex.data.bookshop.repository.BookshopRepository> bookshopRepositoryProvider;

    private Provider<com.cyvenex.data.albevio.datasource.AlbeVioLocalDataSource> albeVioLocalDataSourceProvider;

    private Provider<com.taldaro.olb.bookshop.usecase.FetchBookshopProductsUsecase> fetchBookshopProductsUsecaseProvider;

    private Provider<com.cyvenex.data.library.repository.LibraryRepository> libraryRepositoryProvider;

    private Provider<com.cyvenex.ces.api.CesConfigService> cesConfigServiceProvider;

    private Provider<learning.api.LearningApi> learningApiProvider;

    private Provider<ces.repo.CesConfigRepository> cesConfigDataSourceProvider;

    private Provider<com.cyvenex.data.albevio.datasource.AlbeVioRemoteDataSource> albeVioRemoteDataSourceProvider;

    private Provider<com.taldaro.ces.repository.CommonRepository> commonRepositoryProvider;

    private Provider<com.cyvenex.data.albevio.repository.AlbeVioRepository> albeVioRepositoryProvider;

    private Provider<com.taldaro.ces.usecase.RenewEnvironmentVariableUsecase> renewEnvironmentVariableUsecaseProvider;

    private Provider<com.taldaro.olb.diary.usecase.FetchAlbeVioBookStatsUsecase> fetchAlbeVioBookStatsUsecaseProvider;

    private Provider<com.taldaro.olb.certificate.usecase.SaveCertificateUsecase> saveCertificateUsecaseProvider;

    private Provider<com.taldaro.olb.diary.usecase.HideAlbeVioUsecase> hideAlbeVioUsecaseProvider;

    private Provider<com.cyvenex.ces.api.CesProductService> cesProductServiceProvider;

    private Provider<app.sync.AudioNoteSyncApi> syncApiProvider;

    private Provider<com.cyvenex.middleware.product.ProductApi> productApiProvider;

    private Provider<app.di3.SyncService> syncRemoteDataSourceProvider;

    private Provider<ces.repo.CesProductRepository> cesProductDataSourceProvider;

    /**
     * A single DAO instance shared by UserDataStorage (33), IdleSyncHandler (41) and
     * LastReadViewModel.
     */
    private Provider<com.taldaro.room.dao.LastPageDao> lastPageDaoProvider;

    private Provider<com.taldaro.ces.repository.ProductRepository> productRepositoryProvider;

    private Provider<com.taldaro.room.dao.BookmarkDao> bookmarkDaoProvider;

    private Provider<com.taldaro.olb.redeem.usecase.RedeemCodeUsecase> redeemCodeUsecaseProvider;

    private Provider<com.taldaro.room.dao.DrawingDao> drawingDaoProvider;

    private Provider<com.taldaro.ces.usecase.FetchUserDetailsUsecase> fetchUserDetailsUsecaseProvider;

    private Provider<com.taldaro.room.dao.AnswerDao> answerDaoProvider;

    private Provider<com.taldaro.olb.bookshop.usecase.RegisterPurchasedProductUsecase> registerPurchasedProductUsecaseProvider;

    private Provider<com.taldaro.room.dao.note.StickyNoteDao> stickyNoteDaoProvider;

    private Provider<com.taldaro.olb.bookshop.billing.PostPurchaseProcessor> postPurchaseProcessorProvider;

    private Provider<com.taldaro.room.dao.note.RecordNoteDao> recordNoteDaoProvider;

    private Provider<com.taldaro.ces.usecase.ProductRegisterUsecase> productRegisterUsecaseProvider;

    private Provider<com.taldaro.room.dao.note.AnswerNoteDao> answerNoteDaoProvider;

    private Provider<com.taldaro.olb.account.usecase.SignoutUsecase> signoutUsecaseProvider;

    private Provider<app.storage.UserDataStorage> userDataStorageProvider;

    private Provider<com.taldaro.olb.game.usecase.GameAssetsAutoUpdateUsecase> gameAssetsAutoUpdateUsecaseProvider;

    private Provider<app.di3.Repository> syncLocalDataSourceProvider;

    private Provider<com.taldaro.olb.game.usecase.GameAssetsUpdateUsecase> gameAssetsUpdateUsecaseProvider;

    private Provider<com.cyvenex.data.sync.repository.SyncRepository> syncRepositoryProvider;

    private Provider<com.taldaro.gradebook.usecase.SyncSubmittedCountUsecase> syncSubmittedCountUsecaseProvider;

    private Provider<com.taldaro.sync.tasks.UserDataSyncUsecase> userDataSyncUsecaseProvider;

    private Provider<com.taldaro.gradebook.usecase.SubmitExerciseUsecase> submitExerciseUsecaseProvider;

    /**
     * Id 0. It is injected into ContainerActivity, RetirementGuideActivity, BookshelfFragment and
     * three bookshelf tabs, and all of them receive the same instance.
     */
    private Provider<com.taldaro.olb.bookshelf.launcher.ViewerLauncher> viewerLauncherProvider;

    private Provider<com.taldaro.gradebook.usecase.RevealAnswerUsecase> revealAnswerUsecaseProvider;

    private Provider<app.sync.config.IdleSyncHandler> viewerSyncManagerProvider;

    private Provider<invitation.net.InvitationServiceImpl> invitationServiceProvider;

    private Provider<com.cyvenex.data.book.datasource.LocalBookDataSource> localBookDataSourceProvider;

    private Provider<com.taldaro.olb.invitation.repository.InvitationRepository> invitationRepositoryProvider;

    private Provider<content.api.BookApi> bookApiProvider;

    private Provider<invitationusecase.FetchFromInvitations> fetchFromInvitationsProvider;

    private Provider<com.cyvenex.data.book.datasource.BookRemoteDataSource> remoteBookDataSourceProvider;

    private Provider<invitationusecase.ConsumeInvitationUseCase> consumeInvitationUseCaseProvider;

    private Provider<com.cyvenex.data.book.repository.BookRepository> bookRepositoryProvider;

    private Provider<com.taldaro.auth0.usecase.IssueApiCredentialUsecase> issueApiCredentialUsecaseProvider;

    /**
     * Id 49. The game-asset DAO (48) and the reading-engagement DAO (58) are both opened on
     * whatever this returns the first time.
     */
    private Provider<OLBDatabase> oLBDatabaseProvider;

    private Provider<com.taldaro.olb.account.usecase.ApiCredentialGrantedUsecase> accountUseCaseProvider;

    private Provider<com.cyvenex.database.dao.GameAssetDao> gameAssetDaoProvider;

    private Provider<com.taldaro.auth0.usecase.RevokeClientTokenUsecase> revokeClientTokenUsecaseProvider;

    private Provider<com.cyvenex.data.game.datasource.GameLocalDataSource> gameLocalDataSourceProvider;

    private Provider<com.taldaro.ces.usecase.FetchRegExRulesUsecase> fetchRegExRulesUsecaseProvider;

    private Provider<game.api.GameApi> gameApiProvider;

    private Provider<com.taldaro.olb.account.usecase.CompleteRegisterUsecase> completeRegisterUsecaseProvider;

    private Provider<com.cyvenex.data.game.datasource.GameRemoteDataSource> gameRemoteDataSourceProvider;

    private Provider<com.taldaro.sync.record.DownloadRecordNoteUsecase> downloadRecordNoteUsecaseProvider;

    private Provider<com.cyvenex.data.game.repository.GameRepository> gameRepositoryProvider;

    private Provider<com.taldaro.sync.record.UploadRecordNoteUsecase> uploadRecordNoteUsecaseProvider;

    private Provider<Retrofit> auth0RetrofitProvider;

    /**
     * Id 53. The three ViewerDatabase DAOs (52, 62 and 63) take this single instance.
     */
    private Provider<ViewerDatabase> viewerDatabaseProvider;

    private Provider<com.taldaro.sync.record.DeleteRecordNoteUsecase> deleteRecordNoteUsecaseProvider;

    private Provider<app.auth.AuthService> auth0ApiProvider;

    private Provider<com.cyvenex.database.dao.ExerciseSubmitCountDao> exerciseSubmitCountDaoProvider;

    private Provider<com.cyvenex.data.collection.datasource.CollectionRemoteDataSource> collectionRemoteDataSourceProvider;

    private Provider<com.cyvenex.data.token.datasource.ApiCredentialsRemoteDataSource> apiCredentialDataSourceProvider;

    private Provider<com.taldaro.room.dao.ExerciseDao> exerciseDaoProvider;

    private Provider<com.cyvenex.data.collection.repository.CollectionRepository> collectionRepositoryProvider;

    private Provider<com.cyvenex.data.token.repository.ApiCredentialsRepository> apiCredentialRepositoryProvider;

    private Provider<com.cyvenex.database.dao.ReadingEngagementDao> readingEngagementDaoProvider;

    private Provider<com.taldaro.olb.redeem.usecase.SubmitActivationCodeUsecase> submitActivationCodeUsecaseProvider;

    private Provider<com.taldaro.auth0.usecase.RenewIdTokenUsecase> renewIdTokenUsecaseProvider;

    private Provider<com.taldaro.engagement.usecase.SubmitReadingEngagementUsecase> submitReadingEngagementUsecaseProvider;

    private Provider<com.taldaro.olb.downloader.OLBSignedUrlProvider> olbSignedUrlProvider;

    /**
     * Used by the CES and gateway clients, by LibraryRemoteDataSource (17) and by
     * RegisterPurchasedProductUsecase (85). Its own chain reaches down to the case-10 Retrofit and
     * never touches the CES or gateway clients, so building it cannot loop back into them.
     */
    private Provider<com.taldaro.auth0.RenewIdTokenProvider> renewIdTokenProvider;

    private Provider<com.taldaro.olb.diary.usecase.FlushPendingReadersStatementsUsecase> flushPendingReadersStatementsUsecaseProvider;

    private Provider<Retrofit> cesRetrofitProvider;

    private Provider<com.cyvenex.data.exercise.datasource.ExerciseRemoteDataSource> exerciseRemoteDataSourceProvider;

    private Provider<com.cyvenex.ces.api.CesAccountService> cesUserServiceProvider;

    private Provider<com.cyvenex.data.exercise.repository.ExerciseRepository> exerciseRepositoryProvider;

    private Provider<ces.repo.UserAccountRepository> cesUserDataSourceProvider;

    private Provider<com.cyvenex.database.dao.RevealStatementDao> revealStatementDaoProvider;

    private Provider<user.details.RemoteUserDetailsSource> userInfoDataSourceProvider;

    private Provider<com.cyvenex.database.dao.ExerciseAnswerDao> exerciseAnswerDaoProvider;

    private Provider<user.details.CachedUserDetailsRepository> userPreferenceDataSourceProvider;

    private Provider<com.taldaro.gradebook.usecase.FlushPendingExerciseStatementsUsecase> gradebookUseCaseProvider;

    private Provider<com.taldaro.ces.repository.UserRepository> userRepositoryProvider;

    private Provider<com.taldaro.gradebook.usecase.CheckPendingStatementUsecase> checkPendingStatementUsecaseProvider;

    /**
     * Id 15. The DAOs of cases 14, 34 to 40 and 54 are all derived from this single instance.
     */
    private Provider<SpindleDatabase> spindleDatabaseProvider;

    private Provider<com.taldaro.olb.bookshelf.usecase.SyncReadingStatementAndUserDataUsecase> syncReadingStatementAndUserDataUsecaseProvider;

    /**
     * Shared by LibraryRepository, LocalBookDataSource, the sync-and-statement use case (55),
     * FetchBookshopProductsUsecase and two view models.
     */
    private Provider<com.taldaro.room.dao.BookDao> bookDaoProvider;

    private Provider<com.taldaro.olb.diary.usecase.FetchReadingStatsUsecase> fetchReadingStatsUsecaseProvider;

    /**
     * Alias of this component, handed to each SwitchingProvider. A SwitchingProvider reads the
     * provider and module fields only when get() runs, which is after construction has finished.
     */
    private final SingletonComponentImpl singletonCImpl = this;

    /**
     * The module fields are final and last as long as the component, because providers call module
     * methods lazily, long after build() has returned.
     */
    private final ApplicationContextModule applicationContextModule;

    private final com.cyvenex.ces.CesServiceModule cesServiceProvider;

    private final com.cyvenex.ces.CesNetworkModule apiModule;

    private final app.auth.AuthServiceModule authServiceProvider;

    private final app.auth.AuthNetworkModule auth0ApiModule;

    private final com.taldaro.room.DatabaseModule spindleDatabaseModule;

    private final app.di.ApiModule apiServiceProvider;

    private final app.network.di.GatewayNetworkModule gatewayApiModule;

    private final app.network.di.AuthNetworkModule authApiModule;

    private final com.cyvenex.database.OlbDatabaseModule oLBDatabaseModule;

    private final com.cyvenex.database.ViewerDatabaseModule viewerDatabaseModule;

    /**
     * Stores the modules before any initialize call, so they are in place whenever a provider
     * first runs. The parameters arrive in the Builder's order. The auth service, CES service and
     * API modules arrive as serviceProviderParam, serviceProviderParam2 and serviceProviderParam3.
     */
    private SingletonComponentImpl(com.cyvenex.ces.CesNetworkModule apiModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        app.auth.AuthNetworkModule auth0ApiModuleParam, app.network.di.AuthNetworkModule authApiModuleParam,
        app.network.di.GatewayNetworkModule gatewayApiModuleParam,
        com.cyvenex.database.OlbDatabaseModule oLBDatabaseModuleParam,
        app.auth.AuthServiceModule serviceProviderParam,
        com.cyvenex.ces.CesServiceModule serviceProviderParam2, app.di.ApiModule serviceProviderParam3,
        com.taldaro.room.DatabaseModule spindleDatabaseModuleParam,
        com.cyvenex.database.ViewerDatabaseModule viewerDatabaseModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.cesServiceProvider = serviceProviderParam2;
      this.apiModule = apiModuleParam;
      this.authServiceProvider = serviceProviderParam;
      this.auth0ApiModule = auth0ApiModuleParam;
      this.spindleDatabaseModule = spindleDatabaseModuleParam;
      this.apiServiceProvider = serviceProviderParam3;
      this.gatewayApiModule = gatewayApiModuleParam;
      this.authApiModule = authApiModuleParam;
      this.oLBDatabaseModule = oLBDatabaseModuleParam;
      this.viewerDatabaseModule = viewerDatabaseModuleParam;
      // Together the five initialize calls assign all 109 providers. No get() runs during them, so
      // neither their order nor the order of assignments inside them changes what is built. What
      // matters is that all five finish before the component is used; otherwise a first get()
      // could read a field that is still null.
      initialize(apiModuleParam, applicationContextModuleParam, auth0ApiModuleParam, authApiModuleParam, gatewayApiModuleParam, oLBDatabaseModuleParam, serviceProviderParam, serviceProviderParam2, serviceProviderParam3, spindleDatabaseModuleParam, viewerDatabaseModuleParam);
      initialize2(apiModuleParam, applicationContextModuleParam, auth0ApiModuleParam, authApiModuleParam, gatewayApiModuleParam, oLBDatabaseModuleParam, serviceProviderParam, serviceProviderParam2, serviceProviderParam3, spindleDatabaseModuleParam, viewerDatabaseModuleParam);
      initialize3(apiModuleParam, applicationContextModuleParam, auth0ApiModuleParam, authApiModuleParam, gatewayApiModuleParam, oLBDatabaseModuleParam, serviceProviderParam, serviceProviderParam2, serviceProviderParam3, spindleDatabaseModuleParam, viewerDatabaseModuleParam);
      initialize4(apiModuleParam, applicationContextModuleParam, auth0ApiModuleParam, authApiModuleParam, gatewayApiModuleParam, oLBDatabaseModuleParam, serviceProviderParam, serviceProviderParam2, serviceProviderParam3, spindleDatabaseModuleParam, viewerDatabaseModuleParam);
      initialize5(apiModuleParam, applicationContextModuleParam, auth0ApiModuleParam, authApiModuleParam, gatewayApiModuleParam, oLBDatabaseModuleParam, serviceProviderParam, serviceProviderParam2, serviceProviderParam3, spindleDatabaseModuleParam, viewerDatabaseModuleParam);
    }

    /**
     * Declared first but called last. It assigns ids 100 to 108, which are the only ids served by
     * get1.
     */
    private void initialize5(final com.cyvenex.ces.CesNetworkModule apiModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final app.auth.AuthNetworkModule auth0ApiModuleParam,
        final app.network.di.AuthNetworkModule authApiModuleParam,
        final app.network.di.GatewayNetworkModule gatewayApiModuleParam,
        final com.cyvenex.database.OlbDatabaseModule oLBDatabaseModuleParam,
        final app.auth.AuthServiceModule serviceProviderParam,
        final com.cyvenex.ces.CesServiceModule serviceProviderParam2,
        final app.di.ApiModule serviceProviderParam3,
        final com.taldaro.room.DatabaseModule spindleDatabaseModuleParam,
        final com.cyvenex.database.ViewerDatabaseModule viewerDatabaseModuleParam) {
      this.fetchRegExRulesUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.ces.usecase.FetchRegExRulesUsecase>(singletonCImpl, 100));
      this.completeRegisterUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.olb.account.usecase.CompleteRegisterUsecase>(singletonCImpl, 101));
      this.downloadRecordNoteUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.sync.record.DownloadRecordNoteUsecase>(singletonCImpl, 102));
      this.uploadRecordNoteUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.sync.record.UploadRecordNoteUsecase>(singletonCImpl, 103));
      this.deleteRecordNoteUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.sync.record.DeleteRecordNoteUsecase>(singletonCImpl, 104));
      // Assigned in dependency order: 107 feeds 106, which feeds 105. Any order would work,
      // because creation waits until get() is called.
      this.collectionRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<com.cyvenex.data.collection.datasource.CollectionRemoteDataSource>(singletonCImpl, 107));
      this.collectionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<com.cyvenex.data.collection.repository.CollectionRepository>(singletonCImpl, 106));
      this.submitActivationCodeUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.olb.redeem.usecase.SubmitActivationCodeUsecase>(singletonCImpl, 105));
      // Used when DownloadService is injected. Building it needs the book API and the game API,
      // and therefore the gateway Retrofit with its token and auth chains.
      this.olbSignedUrlProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.olb.downloader.OLBSignedUrlProvider>(singletonCImpl, 108));
    }

    /**
     * Builds a new CES client on each call, from the context and the token-renewal provider. The
     * method does not cache the client itself. Its only caller, case 4, sits behind DoubleCheck,
     * so in practice there is one client per component. Calling renewIdTokenProvider.get() here
     * first builds ids 5 to 10 if they do not exist yet.
     */
    private OkHttpClient cesOkHttpClient() {
      return apiModule.provideCesApiClient(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), renewIdTokenProvider.get());
    }

    /**
     * Needs both the token-renewal provider and AuthApi. AuthApi is built on the auth Retrofit,
     * whose client takes only the context, so creating the gateway client never loops back to the
     * gateway.
     */
    private OkHttpClient gatewayOkHttpClient() {
      return gatewayApiModule.provideGatewayOkHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), renewIdTokenProvider.get(), authApiProvider.get());
    }

    /**
     * Takes nothing but the context. That lets the auth Retrofit and AuthApi exist before any
     * token machinery, which is what breaks the possible cycle between the gateway client and
     * authentication.
     */
    private OkHttpClient authOkHttpClient() {
      return authApiModule.provideAuthOkHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Assigns the token, user, library and AlbeVio chains: ids 1 to 26, except 23.
     */
    private void initialize(final com.cyvenex.ces.CesNetworkModule apiModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final app.auth.AuthNetworkModule auth0ApiModuleParam,
        final app.network.di.AuthNetworkModule authApiModuleParam,
        final app.network.di.GatewayNetworkModule gatewayApiModuleParam,
        final com.cyvenex.database.OlbDatabaseModule oLBDatabaseModuleParam,
        final app.auth.AuthServiceModule serviceProviderParam,
        final com.cyvenex.ces.CesServiceModule serviceProviderParam2,
        final app.di.ApiModule serviceProviderParam3,
        final com.taldaro.room.DatabaseModule spindleDatabaseModuleParam,
        final com.cyvenex.database.ViewerDatabaseModule viewerDatabaseModuleParam) {
      // Id 10 is the bottom of the token chain. Its client comes straight from the module, so
      // building it calls no other provider of this component.
      this.auth0RetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 10));
      this.auth0ApiProvider = DoubleCheck.provider(new SwitchingProvider<app.auth.AuthService>(singletonCImpl, 9));
      this.apiCredentialDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<com.cyvenex.data.token.datasource.ApiCredentialsRemoteDataSource>(singletonCImpl, 8));
      this.apiCredentialRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<com.cyvenex.data.token.repository.ApiCredentialsRepository>(singletonCImpl, 7));
      this.renewIdTokenUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.auth0.usecase.RenewIdTokenUsecase>(singletonCImpl, 6));
      // Id 5 depends on 6, 7, 8, 9 and 10 in turn. It is the first of these to be built whenever a
      // CES or gateway client is first needed.
      this.renewIdTokenProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.auth0.RenewIdTokenProvider>(singletonCImpl, 5));
      this.cesRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 4));
      this.cesUserServiceProvider = DoubleCheck.provider(new SwitchingProvider<com.cyvenex.ces.api.CesAccountService>(singletonCImpl, 3));
      this.cesUserDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ces.repo.UserAccountRepository>(singletonCImpl, 2));
      this.userInfoDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<user.details.RemoteUserDetailsSource>(singletonCImpl, 11));
      this.userPreferenceDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<user.details.CachedUserDetailsRepository>(singletonCImpl, 12));
      // Id 1. Building it pulls in the CES chain (2, 3, 4, and through 4 also 5 to 10), plus ids
      // 11 and 12.
      this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.ces.repository.UserRepository>(singletonCImpl, 1));
      // One SpindleDatabase per component. All of its DAOs take this instance, so they all see the
      // same database.
      this.spindleDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<SpindleDatabase>(singletonCImpl, 15));
      this.bookDaoProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.room.dao.BookDao>(singletonCImpl, 14));
      this.libraryLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<com.cyvenex.data.library.datasource.LibraryLocalDataSource>(singletonCImpl, 16));
      // Ids 21 and 20 form the auth branch that the gateway client needs. Ids 19 and 18 then build
      // the gateway Retrofit and CatalogApi on top of it.
      this.authRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 21));
      this.authApiProvider = DoubleCheck.provider(new SwitchingProvider<auth.AuthApi>(singletonCImpl, 20));
      this.gatewayRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 19));
      this.catalogApiProvider = DoubleCheck.provider(new SwitchingProvider<catalog.CatalogApi>(singletonCImpl, 18));
      this.libraryRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<com.cyvenex.data.library.datasource.LibraryRemoteDataSource>(singletonCImpl, 17));
      this.albeVioLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<com.cyvenex.data.albevio.datasource.AlbeVioLocalDataSource>(singletonCImpl, 22));
      this.libraryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<com.cyvenex.data.library.repository.LibraryRepository>(singletonCImpl, 13));
      this.learningApiProvider = DoubleCheck.provider(new SwitchingProvider<learning.api.LearningApi>(singletonCImpl, 26));
      this.albeVioRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<com.cyvenex.data.albevio.datasource.AlbeVioRemoteDataSource>(singletonCImpl, 25));
      this.albeVioRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<com.cyvenex.data.albevio.repository.AlbeVioRepository>(singletonCImpl, 24));
    }

    /**
     * Assigns the AlbeVio use cases, the sync chain, the viewer launcher, the book chain and the
     * first part of the game chain.
     */
    private void initialize2(final com.cyvenex.ces.CesNetworkModule apiModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final app.auth.AuthNetworkModule auth0ApiModuleParam,
        final app.network.di.AuthNetworkModule authApiModuleParam,
        final app.network.di.GatewayNetworkModule gatewayApiModuleParam,
        final com.cyvenex.database.OlbDatabaseModule oLBDatabaseModuleParam,
        final app.auth.AuthServiceModule serviceProviderParam,
        final com.cyvenex.ces.CesServiceModule serviceProviderParam2,
        final app.di.ApiModule serviceProviderParam3,
        final com.taldaro.room.DatabaseModule spindleDatabaseModuleParam,
        final com.cyvenex.database.ViewerDatabaseModule viewerDatabaseModuleParam) {
      this.fetchAlbeVioBookStatsUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.olb.diary.usecase.FetchAlbeVioBookStatsUsecase>(singletonCImpl, 23));
      this.hideAlbeVioUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.olb.diary.usecase.HideAlbeVioUsecase>(singletonCImpl, 27));
      // Id 31 is the shared API behind the sync service (30) and the three record-note use cases
      // (102 to 104).
      this.syncApiProvider = DoubleCheck.provider(new SwitchingProvider<app.sync.AudioNoteSyncApi>(singletonCImpl, 31));
      this.syncRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<app.di3.SyncService>(singletonCImpl, 30));
      this.lastPageDaoProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.room.dao.LastPageDao>(singletonCImpl, 34));
      this.bookmarkDaoProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.room.dao.BookmarkDao>(singletonCImpl, 35));
      this.drawingDaoProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.room.dao.DrawingDao>(singletonCImpl, 36));
      this.answerDaoProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.room.dao.AnswerDao>(singletonCImpl, 37));
      this.stickyNoteDaoProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.room.dao.note.StickyNoteDao>(singletonCImpl, 38));
      this.recordNoteDaoProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.room.dao.note.RecordNoteDao>(singletonCImpl, 39));
      this.answerNoteDaoProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.room.dao.note.AnswerNoteDao>(singletonCImpl, 40));
      this.userDataStorageProvider = DoubleCheck.provider(new SwitchingProvider<app.storage.UserDataStorage>(singletonCImpl, 33));
      this.syncLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<app.di3.Repository>(singletonCImpl, 32));
      this.syncRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<com.cyvenex.data.sync.repository.SyncRepository>(singletonCImpl, 29));
      this.userDataSyncUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.sync.tasks.UserDataSyncUsecase>(singletonCImpl, 28));
      // Id 0 sits at the top of a wide tree: the user repository, the library repository, two
      // AlbeVio use cases and the sync use case.
      this.viewerLauncherProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.olb.bookshelf.launcher.ViewerLauncher>(singletonCImpl, 0));
      this.viewerSyncManagerProvider = DoubleCheck.provider(new SwitchingProvider<app.sync.config.IdleSyncHandler>(singletonCImpl, 41));
      this.localBookDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<com.cyvenex.data.book.datasource.LocalBookDataSource>(singletonCImpl, 43));
      this.bookApiProvider = DoubleCheck.provider(new SwitchingProvider<content.api.BookApi>(singletonCImpl, 45));
      this.remoteBookDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<com.cyvenex.data.book.datasource.BookRemoteDataSource>(singletonCImpl, 44));
      this.bookRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<com.cyvenex.data.book.repository.BookRepository>(singletonCImpl, 42));
      // One OLBDatabase per component. Ids 48 and 58 both open their DAO on this instance.
      this.oLBDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<OLBDatabase>(singletonCImpl, 49));
      this.gameAssetDaoProvider = DoubleCheck.provider(new SwitchingProvider<com.cyvenex.database.dao.GameAssetDao>(singletonCImpl, 48));
      this.gameLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<com.cyvenex.data.game.datasource.GameLocalDataSource>(singletonCImpl, 47));
      this.gameApiProvider = DoubleCheck.provider(new SwitchingProvider<game.api.GameApi>(singletonCImpl, 51));
    }

    /**
     * Assigns the rest of the game chain, the viewer database, the exercise and reading-statement
     * chains, and the bookshop and CES config providers.
     */
    private void initialize3(final com.cyvenex.ces.CesNetworkModule apiModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final app.auth.AuthNetworkModule auth0ApiModuleParam,
        final app.network.di.AuthNetworkModule authApiModuleParam,
        final app.network.di.GatewayNetworkModule gatewayApiModuleParam,
        final com.cyvenex.database.OlbDatabaseModule oLBDatabaseModuleParam,
        final app.auth.AuthServiceModule serviceProviderParam,
        final com.cyvenex.ces.CesServiceModule serviceProviderParam2,
        final app.di.ApiModule serviceProviderParam3,
        final com.taldaro.room.DatabaseModule spindleDatabaseModuleParam,
        final com.cyvenex.database.ViewerDatabaseModule viewerDatabaseModuleParam) {
      this.gameRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<com.cyvenex.data.game.datasource.GameRemoteDataSource>(singletonCImpl, 50));
      this.gameRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<com.cyvenex.data.game.repository.GameRepository>(singletonCImpl, 46));
      // One ViewerDatabase per component. Ids 52, 62 and 63 draw their DAOs from it.
      this.viewerDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<ViewerDatabase>(singletonCImpl, 53));
      this.exerciseSubmitCountDaoProvider = DoubleCheck.provider(new SwitchingProvider<com.cyvenex.database.dao.ExerciseSubmitCountDao>(singletonCImpl, 52));
      this.exerciseDaoProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.room.dao.ExerciseDao>(singletonCImpl, 54));
      this.readingEngagementDaoProvider = DoubleCheck.provider(new SwitchingProvider<com.cyvenex.database.dao.ReadingEngagementDao>(singletonCImpl, 58));
      this.submitReadingEngagementUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.engagement.usecase.SubmitReadingEngagementUsecase>(singletonCImpl, 57));
      this.flushPendingReadersStatementsUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.olb.diary.usecase.FlushPendingReadersStatementsUsecase>(singletonCImpl, 56));
      this.exerciseRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<com.cyvenex.data.exercise.datasource.ExerciseRemoteDataSource>(singletonCImpl, 61));
      this.exerciseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<com.cyvenex.data.exercise.repository.ExerciseRepository>(singletonCImpl, 60));
      this.revealStatementDaoProvider = DoubleCheck.provider(new SwitchingProvider<com.cyvenex.database.dao.RevealStatementDao>(singletonCImpl, 62));
      this.exerciseAnswerDaoProvider = DoubleCheck.provider(new SwitchingProvider<com.cyvenex.database.dao.ExerciseAnswerDao>(singletonCImpl, 63));
      this.gradebookUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.gradebook.usecase.FlushPendingExerciseStatementsUsecase>(singletonCImpl, 59));
      this.checkPendingStatementUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.gradebook.usecase.CheckPendingStatementUsecase>(singletonCImpl, 64));
      // Id 55 depends on ids 56, 59 and 64, assigned just above. It also depends on the sync
      // repository (29), the reading-engagement DAO (58) and the book DAO (14).
      this.syncReadingStatementAndUserDataUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.olb.bookshelf.usecase.SyncReadingStatementAndUserDataUsecase>(singletonCImpl, 55));
      this.fetchReadingStatsUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.olb.diary.usecase.FetchReadingStatsUsecase>(singletonCImpl, 65));
      this.fetchLatestAlbeVioStatsUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.olb.diary.usecase.FetchLatestAlbeVioStatsUsecase>(singletonCImpl, 66));
      this.afterReadingUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.olb.bookshelf.usecase.AfterReadingUsecase>(singletonCImpl, 67));
      this.fetchLibraryCollectionsUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.olb.bookshelf.usecase.FetchLibraryCollectionsUsecase>(singletonCImpl, 68));
      this.bookshopLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<com.cyvenex.data.bookshop.datasource.BookshopLocalDataSource>(singletonCImpl, 71));
      this.bookshopRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<com.cyvenex.data.bookshop.datasource.BookshopRemoteDataSource>(singletonCImpl, 72));
      this.bookshopRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<com.cyvenex.data.bookshop.repository.BookshopRepository>(singletonCImpl, 70));
      this.fetchBookshopProductsUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.olb.bookshop.usecase.FetchBookshopProductsUsecase>(singletonCImpl, 69));
      this.cesConfigServiceProvider = DoubleCheck.provider(new SwitchingProvider<com.cyvenex.ces.api.CesConfigService>(singletonCImpl, 76));
      this.cesConfigDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ces.repo.CesConfigRepository>(singletonCImpl, 75));
    }

    /**
     * Assigns ids 73 to 99: the environment, certificate, product, purchase, sign-out, game-asset,
     * gradebook, invitation and credential providers.
     */
    private void initialize4(final com.cyvenex.ces.CesNetworkModule apiModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final app.auth.AuthNetworkModule auth0ApiModuleParam,
        final app.network.di.AuthNetworkModule authApiModuleParam,
        final app.network.di.GatewayNetworkModule gatewayApiModuleParam,
        final com.cyvenex.database.OlbDatabaseModule oLBDatabaseModuleParam,
        final app.auth.AuthServiceModule serviceProviderParam,
        final com.cyvenex.ces.CesServiceModule serviceProviderParam2,
        final app.di.ApiModule serviceProviderParam3,
        final com.taldaro.room.DatabaseModule spindleDatabaseModuleParam,
        final com.cyvenex.database.ViewerDatabaseModule viewerDatabaseModuleParam) {
      this.commonRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.ces.repository.CommonRepository>(singletonCImpl, 74));
      this.renewEnvironmentVariableUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.ces.usecase.RenewEnvironmentVariableUsecase>(singletonCImpl, 73));
      this.saveCertificateUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.olb.certificate.usecase.SaveCertificateUsecase>(singletonCImpl, 77));
      this.cesProductServiceProvider = DoubleCheck.provider(new SwitchingProvider<com.cyvenex.ces.api.CesProductService>(singletonCImpl, 81));
      this.productApiProvider = DoubleCheck.provider(new SwitchingProvider<com.cyvenex.middleware.product.ProductApi>(singletonCImpl, 82));
      this.cesProductDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ces.repo.CesProductRepository>(singletonCImpl, 80));
      this.productRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.ces.repository.ProductRepository>(singletonCImpl, 79));
      this.redeemCodeUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.olb.redeem.usecase.RedeemCodeUsecase>(singletonCImpl, 78));
      this.fetchUserDetailsUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.ces.usecase.FetchUserDetailsUsecase>(singletonCImpl, 83));
      this.registerPurchasedProductUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.olb.bookshop.usecase.RegisterPurchasedProductUsecase>(singletonCImpl, 85));
      this.postPurchaseProcessorProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.olb.bookshop.billing.PostPurchaseProcessor>(singletonCImpl, 84));
      this.productRegisterUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.ces.usecase.ProductRegisterUsecase>(singletonCImpl, 86));
      this.signoutUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.olb.account.usecase.SignoutUsecase>(singletonCImpl, 87));
      this.gameAssetsAutoUpdateUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.olb.game.usecase.GameAssetsAutoUpdateUsecase>(singletonCImpl, 88));
      this.gameAssetsUpdateUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.olb.game.usecase.GameAssetsUpdateUsecase>(singletonCImpl, 89));
      this.syncSubmittedCountUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.gradebook.usecase.SyncSubmittedCountUsecase>(singletonCImpl, 90));
      this.submitExerciseUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.gradebook.usecase.SubmitExerciseUsecase>(singletonCImpl, 91));
      this.revealAnswerUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.gradebook.usecase.RevealAnswerUsecase>(singletonCImpl, 92));
      // Invitation chain: 95 feeds 94, and 94 feeds both 93 and 96. Fetching and consuming
      // invitations therefore share one repository instance.
      this.invitationServiceProvider = DoubleCheck.provider(new SwitchingProvider<invitation.net.InvitationServiceImpl>(singletonCImpl, 95));
      this.invitationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.olb.invitation.repository.InvitationRepository>(singletonCImpl, 94));
      this.fetchFromInvitationsProvider = DoubleCheck.provider(new SwitchingProvider<invitationusecase.FetchFromInvitations>(singletonCImpl, 93));
      this.consumeInvitationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<invitationusecase.ConsumeInvitationUseCase>(singletonCImpl, 96));
      this.issueApiCredentialUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.auth0.usecase.IssueApiCredentialUsecase>(singletonCImpl, 97));
      this.accountUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.olb.account.usecase.ApiCredentialGrantedUsecase>(singletonCImpl, 98));
      this.revokeClientTokenUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<com.taldaro.auth0.usecase.RevokeClientTokenUsecase>(singletonCImpl, 99));
    }

    /**
     * Returns a new builder bound to this component on each call. That builder's build() fails
     * unless a Service was set first.
     */
    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      return new DownloadServiceBuilder(singletonCImpl);
    }

    /**
     * Empty body: the application object receives nothing from this graph.
     */
    @Override
    public void injectContainerApplication(ContainerApplication arg0) {
    }

    /**
     * Returns an empty immutable set, so no contribution turns that setting on.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    /**
     * Each call returns a fresh builder. The component it makes requires a SavedStateHandleHolder
     * before build().
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilder(singletonCImpl);
    }

    /**
     * Serves every singleton binding from one class. The id picks the branch, and the component
     * reference supplies the dependencies. Dependencies are read through the component's own
     * DoubleCheck providers, so each nested get() reuses any instance that was already built.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      /**
       * Valid ids run from 0 to 108. The id must match the type argument the field was created
       * with. The (T) casts are unchecked, so a mismatch does not fail here; it shows up later as
       * a ClassCastException wherever the value is used.
       */
      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Handles ids 0 to 99. Every case constructs a new object; caching is left to the
       * DoubleCheck wrapped around this provider.
       */
      @SuppressWarnings("unchecked")
      private T get0() {
        switch (id) {
          case 0:
            // ViewerLauncher. The first request builds ids 1, 13, 23, 27 and 28 and everything
            // beneath them, which includes both Retrofit chains and the Spindle database.
            return (T) new com.taldaro.olb.bookshelf.launcher.ViewerLauncher(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.libraryRepositoryProvider.get(), singletonCImpl.fetchAlbeVioBookStatsUsecaseProvider.get(), singletonCImpl.hideAlbeVioUsecaseProvider.get(), singletonCImpl.userDataSyncUsecaseProvider.get());
          case 1:
            // Trace of a first request for id 1: id 2 needs 3, 3 needs 4, and 4 calls
            // cesOkHttpClient(), which needs 5, then 6, 7, 8, 9 and 10. Id 10 needs no other
            // provider, so the chain closes, and then 11 and 12 are built. The I/O dispatcher
            // comes from its factory at each construction, not through a provider.
            return (T) new com.taldaro.ces.repository.UserRepository(com.taldaro.di.IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.cesUserDataSourceProvider.get(), singletonCImpl.userInfoDataSourceProvider.get(), singletonCImpl.userPreferenceDataSourceProvider.get());
          case 2:
            // The account repository and the remote user-details source (case 11) share the single
            // CES account service.
            return (T) new ces.repo.UserAccountRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.cesUserServiceProvider.get());
          case 3:
            return (T) singletonCImpl.cesServiceProvider.provideCesAccountService(singletonCImpl.cesRetrofitProvider.get());
          case 4:
            // The CES Retrofit is built from the context and a client that cesOkHttpClient() makes
            // on the spot.
            return (T) singletonCImpl.apiModule.provideCesRetrofit(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.cesOkHttpClient());
          case 5:
            return (T) new com.taldaro.auth0.RenewIdTokenProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.renewIdTokenUsecaseProvider.get());
          case 6:
            // Token renewal goes through the credential repository (7). Sign-out, credential issue
            // and token revocation (87, 97 and 99) share that same repository.
            return (T) new com.taldaro.auth0.usecase.RenewIdTokenUsecase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.apiCredentialRepositoryProvider.get());
          case 7:
            return (T) new com.cyvenex.data.token.repository.ApiCredentialsRepository(singletonCImpl.apiCredentialDataSourceProvider.get());
          case 8:
            // The credential data source calls the AuthService of case 9, which sits on the
            // case-10 Retrofit.
            return (T) new com.cyvenex.data.token.datasource.ApiCredentialsRemoteDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.auth0ApiProvider.get());
          case 9:
            return (T) singletonCImpl.authServiceProvider.provideAuth0Service(singletonCImpl.auth0RetrofitProvider.get());
          case 10:
            // Unlike cases 4, 19 and 21, this client comes from the module's own
            // provideOkHttpClient() and takes no token provider, which ends the chain.
            return (T) singletonCImpl.auth0ApiModule.provideAuth0Retrofit(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.auth0ApiModule.provideOkHttpClient());
          case 11:
            return (T) new user.details.RemoteUserDetailsSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.cesUserServiceProvider.get());
          case 12:
            return (T) new user.details.CachedUserDetailsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 13:
            // LibraryRepository shares the book DAO (14) and the AlbeVio local source (22) with
            // other consumers. Its remote source (17) pulls in the token provider and the gateway
            // APIs.
            return (T) new com.cyvenex.data.library.repository.LibraryRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.bookDaoProvider.get(), singletonCImpl.libraryLocalDataSourceProvider.get(), singletonCImpl.libraryRemoteDataSourceProvider.get(), singletonCImpl.albeVioLocalDataSourceProvider.get());
          case 14:
            // Each Spindle DAO is taken from the single database instance of case 15.
            return (T) singletonCImpl.spindleDatabaseModule.provideBookDao(singletonCImpl.spindleDatabaseProvider.get());
          case 15:
            return (T) singletonCImpl.spindleDatabaseModule.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 16:
            return (T) new com.cyvenex.data.library.datasource.LibraryLocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 17:
            // The remote library source gets the token provider directly. It also depends on the
            // token provider indirectly, through the gateway client behind CatalogApi.
            return (T) new com.cyvenex.data.library.datasource.LibraryRemoteDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.renewIdTokenProvider.get(), singletonCImpl.catalogApiProvider.get());
          case 18:
            return (T) singletonCImpl.apiServiceProvider.provideCatalogApi(singletonCImpl.gatewayRetrofitProvider.get());
          case 19:
            // The gateway Retrofit's client needs id 5 and id 20, so both of those chains exist
            // once this case has run.
            return (T) singletonCImpl.gatewayApiModule.provideGatewayRetrofit(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.gatewayOkHttpClient());
          case 20:
            return (T) singletonCImpl.apiServiceProvider.provideAuthApi(singletonCImpl.authRetrofitProvider.get());
          case 21:
            // The auth Retrofit. Its client needs only the context.
            return (T) singletonCImpl.authApiModule.provideAuthRetrofit(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.authOkHttpClient());
          case 22:
            return (T) new com.cyvenex.data.albevio.datasource.AlbeVioLocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 23:
            // Cases 23, 27, 66 and 77 take the same user, library and AlbeVio repositories, so
            // they all work on the same instances.
            return (T) new com.taldaro.olb.diary.usecase.FetchAlbeVioBookStatsUsecase(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.libraryRepositoryProvider.get(), singletonCImpl.albeVioRepositoryProvider.get());
          case 24:
            return (T) new com.cyvenex.data.albevio.repository.AlbeVioRepository(singletonCImpl.albeVioRemoteDataSourceProvider.get(), singletonCImpl.albeVioLocalDataSourceProvider.get());
          case 25:
            return (T) new com.cyvenex.data.albevio.datasource.AlbeVioRemoteDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.learningApiProvider.get());
          case 26:
            // LearningApi is made by provideUserApi on the gateway Retrofit. Cases 25, 57 and 61
            // share it.
            return (T) singletonCImpl.apiServiceProvider.provideUserApi(singletonCImpl.gatewayRetrofitProvider.get());
          case 27:
            return (T) new com.taldaro.olb.diary.usecase.HideAlbeVioUsecase(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.libraryRepositoryProvider.get(), singletonCImpl.albeVioRepositoryProvider.get());
          case 28:
            return (T) new com.taldaro.sync.tasks.UserDataSyncUsecase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.syncRepositoryProvider.get());
          case 29:
            return (T) new com.cyvenex.data.sync.repository.SyncRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.syncRemoteDataSourceProvider.get(), singletonCImpl.syncLocalDataSourceProvider.get());
          case 30:
            // The sync service gets the API of case 31.
            return (T) new app.di3.SyncService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.syncApiProvider.get());
          case 31:
            // The API of case 31 comes from provideCheckoutApi on the gateway Retrofit.
            return (T) singletonCImpl.apiServiceProvider.provideCheckoutApi(singletonCImpl.gatewayRetrofitProvider.get());
          case 32:
            return (T) new app.di3.Repository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.userDataStorageProvider.get());
          case 33:
            // UserDataStorage takes seven Spindle DAOs. The first request opens the database once
            // and derives every DAO from it.
            return (T) new app.storage.UserDataStorage(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.lastPageDaoProvider.get(), singletonCImpl.bookmarkDaoProvider.get(), singletonCImpl.drawingDaoProvider.get(), singletonCImpl.answerDaoProvider.get(), singletonCImpl.stickyNoteDaoProvider.get(), singletonCImpl.recordNoteDaoProvider.get(), singletonCImpl.answerNoteDaoProvider.get());
          case 34:
            return (T) singletonCImpl.spindleDatabaseModule.provideLastPageDao(singletonCImpl.spindleDatabaseProvider.get());
          case 35:
            return (T) singletonCImpl.spindleDatabaseModule.provideBookmarkDao(singletonCImpl.spindleDatabaseProvider.get());
          case 36:
            return (T) singletonCImpl.spindleDatabaseModule.provideDrawingDao(singletonCImpl.spindleDatabaseProvider.get());
          case 37:
            return (T) singletonCImpl.spindleDatabaseModule.provideAnswerDao(singletonCImpl.spindleDatabaseProvider.get());
          case 38:
            // Cases 38 to 40 draw the three note DAOs from the same database instance as the other
            // Spindle DAOs.
            return (T) singletonCImpl.spindleDatabaseModule.provideNoteDrawingDao(singletonCImpl.spindleDatabaseProvider.get());
          case 39:
            return (T) singletonCImpl.spindleDatabaseModule.provideNoteBookmarkDao(singletonCImpl.spindleDatabaseProvider.get());
          case 40:
            return (T) singletonCImpl.spindleDatabaseModule.provideNoteAnswerDao(singletonCImpl.spindleDatabaseProvider.get());
          case 41:
            // The idle sync handler shares the sync use case (28) and the last-page DAO (34) with
            // BookActivity and UserDataStorage.
            return (T) new app.sync.config.IdleSyncHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.userDataSyncUsecaseProvider.get(), singletonCImpl.lastPageDaoProvider.get());
          case 42:
            // BookRepository combines a local source built on the Spindle book DAO with a remote
            // source built on the API of case 45.
            return (T) new com.cyvenex.data.book.repository.BookRepository(singletonCImpl.localBookDataSourceProvider.get(), singletonCImpl.remoteBookDataSourceProvider.get());
          case 43:
            return (T) new com.cyvenex.data.book.datasource.LocalBookDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.bookDaoProvider.get());
          case 44:
            return (T) new com.cyvenex.data.book.datasource.BookRemoteDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.bookApiProvider.get());
          case 45:
            // Case 45 comes from provideOrderApi. The bookshop remote source (72), the collection
            // source (107) and the signed URL provider (108) use it as well.
            return (T) singletonCImpl.apiServiceProvider.provideOrderApi(singletonCImpl.gatewayRetrofitProvider.get());
          case 46:
            return (T) new com.cyvenex.data.game.repository.GameRepository(singletonCImpl.gameLocalDataSourceProvider.get(), singletonCImpl.gameRemoteDataSourceProvider.get());
          case 47:
            return (T) new com.cyvenex.data.game.datasource.GameLocalDataSource(singletonCImpl.gameAssetDaoProvider.get());
          case 48:
            // The game-asset DAO is drawn from OLBDatabase (case 49).
            return (T) singletonCImpl.oLBDatabaseModule.provideBookDao(singletonCImpl.oLBDatabaseProvider.get());
          case 49:
            return (T) singletonCImpl.oLBDatabaseModule.provideOlbDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 50:
            return (T) new com.cyvenex.data.game.datasource.GameRemoteDataSource(singletonCImpl.gameApiProvider.get());
          case 51:
            // Case 51 comes from provideCartApi. The game remote source and the signed URL
            // provider both use it.
            return (T) singletonCImpl.apiServiceProvider.provideCartApi(singletonCImpl.gatewayRetrofitProvider.get());
          case 52:
            return (T) singletonCImpl.viewerDatabaseModule.provideLibraryDao(singletonCImpl.viewerDatabaseProvider.get());
          case 53:
            // ViewerDatabase is opened with the application context.
            return (T) singletonCImpl.viewerDatabaseModule.provideViewerDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 54:
            return (T) singletonCImpl.spindleDatabaseModule.provideExerciseDao(singletonCImpl.spindleDatabaseProvider.get());
          case 55:
            // Needs three statement use cases, the sync repository and two DAOs from different
            // databases: the reading-engagement DAO from OLBDatabase and the book DAO from
            // SpindleDatabase.
            return (T) new com.taldaro.olb.bookshelf.usecase.SyncReadingStatementAndUserDataUsecase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.flushPendingReadersStatementsUsecaseProvider.get(), singletonCImpl.gradebookUseCaseProvider.get(), singletonCImpl.checkPendingStatementUsecaseProvider.get(), singletonCImpl.syncRepositoryProvider.get(), singletonCImpl.readingEngagementDaoProvider.get(), singletonCImpl.bookDaoProvider.get());
          case 56:
            return (T) new com.taldaro.olb.diary.usecase.FlushPendingReadersStatementsUsecase(singletonCImpl.submitReadingEngagementUsecaseProvider.get(), singletonCImpl.readingEngagementDaoProvider.get());
          case 57:
            // Shares the reading-engagement DAO (58) with cases 55 and 56 and with two view
            // models.
            return (T) new com.taldaro.engagement.usecase.SubmitReadingEngagementUsecase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.learningApiProvider.get(), singletonCImpl.readingEngagementDaoProvider.get());
          case 58:
            return (T) singletonCImpl.oLBDatabaseModule.provideLibraryDao(singletonCImpl.oLBDatabaseProvider.get());
          case 59:
            // Flushes exercise statements using the exercise repository (60) and two DAOs from
            // ViewerDatabase (62 and 63).
            return (T) new com.taldaro.gradebook.usecase.FlushPendingExerciseStatementsUsecase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.exerciseRepositoryProvider.get(), singletonCImpl.revealStatementDaoProvider.get(), singletonCImpl.exerciseAnswerDaoProvider.get());
          case 60:
            return (T) new com.cyvenex.data.exercise.repository.ExerciseRepository(singletonCImpl.exerciseRemoteDataSourceProvider.get());
          case 61:
            return (T) new com.cyvenex.data.exercise.datasource.ExerciseRemoteDataSource(singletonCImpl.learningApiProvider.get());
          case 62:
            return (T) singletonCImpl.viewerDatabaseModule.provideAlbeVioDao(singletonCImpl.viewerDatabaseProvider.get());
          case 63:
            return (T) singletonCImpl.viewerDatabaseModule.provideBookDao(singletonCImpl.viewerDatabaseProvider.get());
          case 64:
            // Uses the same two ViewerDatabase DAOs as case 59.
            return (T) new com.taldaro.gradebook.usecase.CheckPendingStatementUsecase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.revealStatementDaoProvider.get(), singletonCImpl.exerciseAnswerDaoProvider.get());
          case 65:
            return (T) new com.taldaro.olb.diary.usecase.FetchReadingStatsUsecase(singletonCImpl.albeVioRepositoryProvider.get());
          case 66:
            return (T) new com.taldaro.olb.diary.usecase.FetchLatestAlbeVioStatsUsecase(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.libraryRepositoryProvider.get(), singletonCImpl.albeVioRepositoryProvider.get());
          case 67:
            return (T) new com.taldaro.olb.bookshelf.usecase.AfterReadingUsecase(singletonCImpl.submitReadingEngagementUsecaseProvider.get(), singletonCImpl.userDataSyncUsecaseProvider.get());
          case 68:
            return (T) new com.taldaro.olb.bookshelf.usecase.FetchLibraryCollectionsUsecase(singletonCImpl.libraryRepositoryProvider.get());
          case 69:
            // Reads the bookshop repository and the Spindle book DAO.
            return (T) new com.taldaro.olb.bookshop.usecase.FetchBookshopProductsUsecase(singletonCImpl.bookshopRepositoryProvider.get(), singletonCImpl.bookDaoProvider.get());
          case 70:
            return (T) new com.cyvenex.data.bookshop.repository.BookshopRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.bookshopLocalDataSourceProvider.get(), singletonCImpl.bookshopRemoteDataSourceProvider.get());
          case 71:
            return (T) new com.cyvenex.data.bookshop.datasource.BookshopLocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 72:
            return (T) new com.cyvenex.data.bookshop.datasource.BookshopRemoteDataSource(singletonCImpl.bookApiProvider.get());
          case 73:
            return (T) new com.taldaro.ces.usecase.RenewEnvironmentVariableUsecase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.commonRepositoryProvider.get());
          case 74:
            // Cases 1, 74, 79 and 94 each take the I/O dispatcher straight from its factory at
            // construction time.
            return (T) new com.taldaro.ces.repository.CommonRepository(com.taldaro.di.IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.cesConfigDataSourceProvider.get());
          case 75:
            return (T) new ces.repo.CesConfigRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.cesConfigServiceProvider.get());
          case 76:
            return (T) singletonCImpl.cesServiceProvider.provideCesConfigService(singletonCImpl.cesRetrofitProvider.get());
          case 77:
            return (T) new com.taldaro.olb.certificate.usecase.SaveCertificateUsecase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.libraryRepositoryProvider.get(), singletonCImpl.albeVioRepositoryProvider.get());
          case 78:
            // Product chain: 78 needs 79, 79 needs 80, and 80 needs both the CES product service
            // (81) and the gateway product API (82).
            return (T) new com.taldaro.olb.redeem.usecase.RedeemCodeUsecase(singletonCImpl.productRepositoryProvider.get());
          case 79:
            return (T) new com.taldaro.ces.repository.ProductRepository(com.taldaro.di.IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.cesProductDataSourceProvider.get());
          case 80:
            return (T) new ces.repo.CesProductRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.cesProductServiceProvider.get(), singletonCImpl.productApiProvider.get());
          case 81:
            return (T) singletonCImpl.cesServiceProvider.provideCesProductService(singletonCImpl.cesRetrofitProvider.get());
          case 82:
            return (T) singletonCImpl.apiServiceProvider.provideProductApi(singletonCImpl.gatewayRetrofitProvider.get());
          case 83:
            return (T) new com.taldaro.ces.usecase.FetchUserDetailsUsecase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.userRepositoryProvider.get());
          case 84:
            return (T) new com.taldaro.olb.bookshop.billing.PostPurchaseProcessor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.registerPurchasedProductUsecaseProvider.get());
          case 85:
            // Purchase registration needs the token provider directly, plus the product repository
            // shared with cases 78, 86 and 105.
            return (T) new com.taldaro.olb.bookshop.usecase.RegisterPurchasedProductUsecase(singletonCImpl.renewIdTokenProvider.get(), singletonCImpl.productRepositoryProvider.get());
          case 86:
            return (T) new com.taldaro.ces.usecase.ProductRegisterUsecase(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.productRepositoryProvider.get());
          case 87:
            // Sign-out gets the credential repository and the library repository, the same
            // instances that every other consumer holds.
            return (T) new com.taldaro.olb.account.usecase.SignoutUsecase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.apiCredentialRepositoryProvider.get(), singletonCImpl.libraryRepositoryProvider.get());
          case 88:
            return (T) new com.taldaro.olb.game.usecase.GameAssetsAutoUpdateUsecase(singletonCImpl.gameRepositoryProvider.get());
          case 89:
            return (T) new com.taldaro.olb.game.usecase.GameAssetsUpdateUsecase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.gameRepositoryProvider.get());
          case 90:
            return (T) new com.taldaro.gradebook.usecase.SyncSubmittedCountUsecase(singletonCImpl.exerciseSubmitCountDaoProvider.get(), singletonCImpl.exerciseRepositoryProvider.get());
          case 91:
            return (T) new com.taldaro.gradebook.usecase.SubmitExerciseUsecase(singletonCImpl.exerciseAnswerDaoProvider.get(), singletonCImpl.exerciseSubmitCountDaoProvider.get(), singletonCImpl.exerciseRepositoryProvider.get());
          case 92:
            return (T) new com.taldaro.gradebook.usecase.RevealAnswerUsecase(singletonCImpl.revealStatementDaoProvider.get(), singletonCImpl.exerciseRepositoryProvider.get());
          case 93:
            return (T) new invitationusecase.FetchFromInvitations(singletonCImpl.invitationRepositoryProvider.get());
          case 94:
            return (T) new com.taldaro.olb.invitation.repository.InvitationRepository(com.taldaro.di.IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.invitationServiceProvider.get());
          case 95:
            // The invitation service is built on the CES account service of case 3.
            return (T) new invitation.net.InvitationServiceImpl(singletonCImpl.cesUserServiceProvider.get());
          case 96:
            return (T) new invitationusecase.ConsumeInvitationUseCase(singletonCImpl.invitationRepositoryProvider.get());
          case 97:
            return (T) new com.taldaro.auth0.usecase.IssueApiCredentialUsecase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.apiCredentialRepositoryProvider.get());
          case 98:
            return (T) new com.taldaro.olb.account.usecase.ApiCredentialGrantedUsecase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.userRepositoryProvider.get());
          case 99:
            return (T) new com.taldaro.auth0.usecase.RevokeClientTokenUsecase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.apiCredentialRepositoryProvider.get());
          default:
            // Any id from 0 to 99 without a case ends here with an AssertionError. So do negative
            // ids from -99 to -1, because integer division sends them to block 0.
            throw new AssertionError(id);
        }
      }

      /**
       * Handles ids 100 to 108.
       */
      @SuppressWarnings("unchecked")
      private T get1() {
        switch (id) {
          case 100:
            return (T) new com.taldaro.ces.usecase.FetchRegExRulesUsecase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.commonRepositoryProvider.get());
          case 101:
            return (T) new com.taldaro.olb.account.usecase.CompleteRegisterUsecase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.userRepositoryProvider.get());
          case 102:
            return (T) new com.taldaro.sync.record.DownloadRecordNoteUsecase(singletonCImpl.syncApiProvider.get());
          case 103:
            return (T) new com.taldaro.sync.record.UploadRecordNoteUsecase(singletonCImpl.syncApiProvider.get());
          case 104:
            return (T) new com.taldaro.sync.record.DeleteRecordNoteUsecase(singletonCImpl.syncApiProvider.get());
          case 105:
            // Submitting an activation code needs three repositories. The collection chain (106
            // and 107) is reached only from here.
            return (T) new com.taldaro.olb.redeem.usecase.SubmitActivationCodeUsecase(singletonCImpl.productRepositoryProvider.get(), singletonCImpl.bookRepositoryProvider.get(), singletonCImpl.collectionRepositoryProvider.get());
          case 106:
            return (T) new com.cyvenex.data.collection.repository.CollectionRepository(singletonCImpl.collectionRemoteDataSourceProvider.get());
          case 107:
            return (T) new com.cyvenex.data.collection.datasource.CollectionRemoteDataSource(singletonCImpl.bookApiProvider.get());
          case 108:
            // The signed URL provider takes the book API and the game API, both built on the
            // gateway Retrofit.
            return (T) new com.taldaro.olb.downloader.OLBSignedUrlProvider(singletonCImpl.bookApiProvider.get(), singletonCImpl.gameApiProvider.get());
          default:
            // Ids 109 to 199 land here.
            throw new AssertionError(id);
        }
      }

      @Override
      public T get() {
        // ids are split into blocks of 100, one switch per block
        int block = id / 100;
        if (block != 0) {
          if (block != 1) {
            // Any block other than 0 or 1 fails here, for example id 230, or id -150 (block -1).
            throw new AssertionError(id);
          }
          return get1();
        }
        return get0();
      }
    }
  }

  /**
   * Component for a Service. Only DownloadService gets fields, and those fields come from the
   * singleton.
   */
  private static final class ServiceComponentImpl extends HiltComponents.ServiceC {
    private final ServiceComponentImpl serviceCImpl = this;

    private final SingletonComponentImpl singletonCImpl;

    /**
     * Each service component points at the single singleton component, so all service components
     * share its cached instances.
     */
    private ServiceComponentImpl(SingletonComponentImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    @CanIgnoreReturnValue
    private DownloadService injectDownloadServiceFields(DownloadService instance) {
      com.taldaro.downloader.DownloadServiceMembersInjector.injectSignedUrlProvider(instance, singletonCImpl.olbSignedUrlProvider.get());
      return instance;
    }

    @Override
    public void injectDownloadService(DownloadService downloadService) {
      injectDownloadServiceFields(downloadService);
    }
  }

  /**
   * Component retained for an activity. It holds one lifecycle object and hands out activity
   * component builders that share it.
   */
  private static final class ActivityRetainedComponentImpl extends HiltComponents.ActivityRetainedC {
    private Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    private final ActivityRetainedComponentImpl activityRetainedCImpl = this;

    private final SingletonComponentImpl singletonCImpl;

    private ActivityRetainedComponentImpl(SingletonComponentImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      initialize(savedStateHandleHolderParam);
    }

    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes the lifecycle a single instance per retained component, created on first
      // request.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycleProvider.get();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Serves the single binding of this component, id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      private final ActivityRetainedComponentImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedComponentImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Any id other than 0 fails, because the lifecycle is the only binding here.
        if (id != 0) {
          throw new AssertionError(id);
        }
        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }
  }

  /**
   * Component made for view model creation. It builds any of 27 view models from the shared
   * singleton objects and this component's SavedStateHandle.
   */
  private static final class ViewModelComponentImpl extends HiltComponents.ViewModelC {
    private Provider<com.taldaro.olb.bookshelf.view.ToolbarViewModel> toolbarViewModelProvider;

    private Provider<com.taldaro.retirement.RetirementViewModel> retirementViewModelProvider;

    private Provider<com.taldaro.olb.bookshelf.view.BookshelfViewModel> shelfViewModelProvider;

    private Provider<com.taldaro.olb.bookshelf.view.UpdateBookViewModel> bookshelfLibraryViewModelProvider;

    private Provider<com.taldaro.viewer.viewmodel.ViewerViewModel> viewerViewModelProvider;

    private Provider<com.taldaro.olb.bookshelf.BookshelfViewModel> bookshelfViewModelProvider;

    private Provider<com.taldaro.olb.bookshop.BookshopDetailViewModel> bookshopViewModelProvider;

    private Provider<com.taldaro.olb.bookshop.BookshopViewModel> bookshopBillingViewModelProvider;

    private Provider<com.taldaro.olb.BootstrapViewModel> renewEnvironmentViewModelProvider;

    private Provider<com.taldaro.olb.certificate.CertificateViewModel> certificateViewModelProvider;

    private Provider<CollectionsViewModel> collectionsViewModelProvider;

    private Provider<ContainerViewModel> containerViewModelProvider;

    private Provider<com.taldaro.olb.bookshelf.view.WhatsNewViewModel> bookshelfContextViewModelProvider;

    private Provider<com.taldaro.viewer.viewmodel.EngagementViewModel> viewerEngagementViewModelProvider;

    private Provider<com.taldaro.olb.account.register.EpsRegisterViewModel> registerViewModelProvider;

    private Provider<com.taldaro.viewer.focus.viewmodel.ExerciseViewModel> exerciseViewModelProvider;

    private Provider<com.taldaro.viewer.focus.viewmodel.GroupViewModel> groupViewModelProvider;

    private Provider<com.taldaro.olb.game.GameViewModel> gameViewModelProvider;

    private Provider<com.taldaro.viewer.viewmodel.GradebookViewModel> gradebookViewModelProvider;

    private Provider<com.taldaro.olb.bookshelf.InvitationViewModel> invitationViewModelProvider;

    private Provider<com.taldaro.olb.landing.LandingViewModel> landingViewModelProvider;

    private Provider<com.taldaro.viewer.LastReadViewModel> lastReadViewModelProvider;

    private Provider<com.taldaro.olb.account.register.PartialRegisterViewModel> partialRegisterViewModelProvider;

    private Provider<com.taldaro.olb.profile.ProfilePopupViewModel> profilePopupViewModelProvider;

    private Provider<com.taldaro.olb.diary.AlbeVioViewModel> albeVioViewModelProvider;

    private Provider<com.taldaro.viewer.note.RecordNoteViewModel> recordNoteViewModelProvider;

    private Provider<com.taldaro.olb.redeem.viewmodel.RedeemViewModel> redeemViewModelProvider;

    private final ViewModelComponentImpl viewModelCImpl = this;

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * Every view model built from this component that takes a SavedStateHandle receives this same
     * handle.
     */
    private final SavedStateHandle savedStateHandle;

    private ViewModelComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);
    }

    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Unlike the singleton providers, these are not wrapped in DoubleCheck, so each get()
      // constructs a new view model. Their dependencies are still the shared singleton instances.
      this.bookshelfViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.bookshopViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.bookshopBillingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.renewEnvironmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.certificateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.collectionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.containerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.bookshelfContextViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.viewerEngagementViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.registerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.exerciseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.groupViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.gameViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.gradebookViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.invitationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.landingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.lastReadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.partialRegisterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.profilePopupViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.albeVioViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.recordNoteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.redeemViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.toolbarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.retirementViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.shelfViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    /**
     * Ids 25 and 26 complete the 27 providers, which use ids 0 to 26.
     */
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.bookshelfLibraryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.viewerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
    }

    /**
     * Creates a new aggregator on each call. Only case 2 uses it.
     */
    private com.taldaro.olb.bookshop.billing.SkuDetailsAggregator skuDetailsAggregator() {
      return new com.taldaro.olb.bookshop.billing.SkuDetailsAggregator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Maps each view model class name to its provider. LazyClassKeyMap lets callers look up by
     * Class while the keys stay strings, so each string must equal the class's full name. Guava's
     * builder throws IllegalArgumentException at build() on a duplicate key. The two
     * BookshelfViewModel entries live in different packages, so their keys are distinct. The raw
     * Provider casts are needed because each field has its own view model type.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(27).put(LazyClassKeyProvider.BOOKSHELF_VIEW_MODEL, (Provider) bookshelfViewModelProvider).put(LazyClassKeyProvider.BOOKSHOP_VIEW_MODEL, (Provider) bookshopViewModelProvider).put(LazyClassKeyProvider.BOOKSHOP_BILLING_VIEW_MODEL, (Provider) bookshopBillingViewModelProvider)
          .put(LazyClassKeyProvider.RENEW_ENVIRONMENT_VIEW_MODEL, (Provider) renewEnvironmentViewModelProvider).put(LazyClassKeyProvider.CERTIFICATE_VIEW_MODEL, (Provider) certificateViewModelProvider).put(LazyClassKeyProvider.COLLECTIONS_VIEW_MODEL, (Provider) collectionsViewModelProvider).put(LazyClassKeyProvider.CONTAINER_VIEW_MODEL, (Provider) containerViewModelProvider).put(LazyClassKeyProvider.BOOKSHELF_CONTEXT_VIEW_MODEL, (Provider) bookshelfContextViewModelProvider).put(LazyClassKeyProvider.VIEWER_ENGAGEMENT_VIEW_MODEL, (Provider) viewerEngagementViewModelProvider)
          .put(LazyClassKeyProvider.REGISTER_VIEW_MODEL, (Provider) registerViewModelProvider).put(LazyClassKeyProvider.EXERCISE_VIEW_MODEL, (Provider) exerciseViewModelProvider).put(LazyClassKeyProvider.GROUP_VIEW_MODEL, (Provider) groupViewModelProvider).put(LazyClassKeyProvider.GAME_VIEW_MODEL, (Provider) gameViewModelProvider).put(LazyClassKeyProvider.GRADEBOOK_VIEW_MODEL, (Provider) gradebookViewModelProvider).put(LazyClassKeyProvider.INVITATION_VIEW_MODEL, (Provider) invitationViewModelProvider)
          .put(LazyClassKeyProvider.LANDING_VIEW_MODEL, (Provider) landingViewModelProvider).put(LazyClassKeyProvider.LAST_READ_VIEW_MODEL, (Provider) lastReadViewModelProvider).put(LazyClassKeyProvider.PARTIAL_REGISTER_VIEW_MODEL, (Provider) partialRegisterViewModelProvider).put(LazyClassKeyProvider.PROFILE_POPUP_VIEW_MODEL, (Provider) profilePopupViewModelProvider).put(LazyClassKeyProvider.READING_DIARY_VIEW_MODEL, (Provider) albeVioViewModelProvider).put(LazyClassKeyProvider.RECORD_NOTE_VIEW_MODEL, (Provider) recordNoteViewModelProvider)
          .put(LazyClassKeyProvider.REDEEM_VIEW_MODEL, (Provider) redeemViewModelProvider).put(LazyClassKeyProvider.TOOLBAR_VIEW_MODEL, (Provider) toolbarViewModelProvider).put(LazyClassKeyProvider.RETIREMENT_VIEW_MODEL, (Provider) retirementViewModelProvider).put(LazyClassKeyProvider.SHELF_VIEW_MODEL, (Provider) shelfViewModelProvider).put(LazyClassKeyProvider.BOOKSHELF_LIBRARY_VIEW_MODEL, (Provider) bookshelfLibraryViewModelProvider).put(LazyClassKeyProvider.VIEWER_VIEW_MODEL, (Provider) viewerViewModelProvider).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }

    /**
     * Dispatches view model ids 0 to 26, with references to all three enclosing components.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      private final ActivityRetainedComponentImpl activityRetainedCImpl;

      private final ViewModelComponentImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedComponentImpl activityRetainedCImpl, ViewModelComponentImpl viewModelCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
            // Cases 0 and 21 receive the Application object. Every other case that needs one gets
            // a Context instead.
            return (T) new com.taldaro.olb.bookshelf.BookshelfViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.syncReadingStatementAndUserDataUsecaseProvider.get(), singletonCImpl.fetchReadingStatsUsecaseProvider.get(), singletonCImpl.fetchLatestAlbeVioStatsUsecaseProvider.get(), singletonCImpl.checkPendingStatementUsecaseProvider.get(), singletonCImpl.afterReadingUsecaseProvider.get(), singletonCImpl.readingEngagementDaoProvider.get());
          case 1:
            return (T) new com.taldaro.olb.bookshop.BookshopDetailViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.fetchLibraryCollectionsUsecaseProvider.get());
          case 2:
            // The billing view model takes a new SkuDetailsAggregator each time it is built.
            return (T) new com.taldaro.olb.bookshop.BookshopViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.skuDetailsAggregator(), singletonCImpl.fetchBookshopProductsUsecaseProvider.get());
          case 3:
            return (T) new com.taldaro.olb.BootstrapViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.renewEnvironmentVariableUsecaseProvider.get());
          case 4:
            return (T) new com.taldaro.olb.certificate.CertificateViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.saveCertificateUsecaseProvider.get());
          case 5:
            return (T) new CollectionsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.bookDaoProvider.get(), singletonCImpl.fetchLibraryCollectionsUsecaseProvider.get(), singletonCImpl.redeemCodeUsecaseProvider.get());
          case 6:
            // ContainerViewModel gathers seven singletons: the exercise-statement flush, user
            // details, purchase processing, purchase registration, product registration, sign-out
            // and bookshop products.
            return (T) new ContainerViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.gradebookUseCaseProvider.get(), singletonCImpl.fetchUserDetailsUsecaseProvider.get(), singletonCImpl.postPurchaseProcessorProvider.get(), singletonCImpl.registerPurchasedProductUsecaseProvider.get(), singletonCImpl.productRegisterUsecaseProvider.get(), singletonCImpl.signoutUsecaseProvider.get(), singletonCImpl.fetchBookshopProductsUsecaseProvider.get());
          case 7:
            // Cases 7, 11 and 26 need only the handle.
            return (T) new com.taldaro.olb.bookshelf.view.WhatsNewViewModel(viewModelCImpl.savedStateHandle);
          case 8:
            return (T) new com.taldaro.viewer.viewmodel.EngagementViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.submitReadingEngagementUsecaseProvider.get(), singletonCImpl.readingEngagementDaoProvider.get());
          case 9:
            return (T) new com.taldaro.olb.account.register.EpsRegisterViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.renewEnvironmentVariableUsecaseProvider.get());
          case 10:
            return (T) new com.taldaro.viewer.focus.viewmodel.ExerciseViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.exerciseSubmitCountDaoProvider.get(), singletonCImpl.exerciseDaoProvider.get());
          case 11:
            return (T) new com.taldaro.viewer.focus.viewmodel.GroupViewModel(viewModelCImpl.savedStateHandle);
          case 12:
            return (T) new com.taldaro.olb.game.GameViewModel(singletonCImpl.gameAssetsAutoUpdateUsecaseProvider.get(), singletonCImpl.gameAssetsUpdateUsecaseProvider.get());
          case 13:
            // The gradebook view model takes the submit-count sync use case, the exercise submit
            // use case and the answer-reveal use case, which share the exercise repository (60).
            return (T) new com.taldaro.viewer.viewmodel.GradebookViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.syncSubmittedCountUsecaseProvider.get(), singletonCImpl.submitExerciseUsecaseProvider.get(), singletonCImpl.revealAnswerUsecaseProvider.get());
          case 14:
            return (T) new com.taldaro.olb.bookshelf.InvitationViewModel(singletonCImpl.fetchFromInvitationsProvider.get(), singletonCImpl.consumeInvitationUseCaseProvider.get());
          case 15:
            return (T) new com.taldaro.olb.landing.LandingViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.issueApiCredentialUsecaseProvider.get(), singletonCImpl.accountUseCaseProvider.get());
          case 16:
            return (T) new com.taldaro.viewer.LastReadViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.lastPageDaoProvider.get());
          case 17:
            // The partial-register view model takes the handle and three account use cases: ids
            // 99, 100 and 101.
            return (T) new com.taldaro.olb.account.register.PartialRegisterViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.revokeClientTokenUsecaseProvider.get(), singletonCImpl.fetchRegExRulesUsecaseProvider.get(), singletonCImpl.completeRegisterUsecaseProvider.get());
          case 18:
            return (T) new com.taldaro.olb.profile.ProfilePopupViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.renewEnvironmentVariableUsecaseProvider.get());
          case 19:
            return (T) new com.taldaro.olb.diary.AlbeVioViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.fetchReadingStatsUsecaseProvider.get(), singletonCImpl.fetchLatestAlbeVioStatsUsecaseProvider.get(), singletonCImpl.flushPendingReadersStatementsUsecaseProvider.get(), singletonCImpl.gradebookUseCaseProvider.get(), singletonCImpl.hideAlbeVioUsecaseProvider.get());
          case 20:
            return (T) new com.taldaro.viewer.note.RecordNoteViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.downloadRecordNoteUsecaseProvider.get(), singletonCImpl.uploadRecordNoteUsecaseProvider.get(), singletonCImpl.deleteRecordNoteUsecaseProvider.get(), singletonCImpl.recordNoteDaoProvider.get());
          case 21:
            return (T) new com.taldaro.olb.redeem.viewmodel.RedeemViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.submitActivationCodeUsecaseProvider.get());
          case 22:
            return (T) new com.taldaro.olb.bookshelf.view.ToolbarViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle);
          case 23:
            return (T) new com.taldaro.retirement.RetirementViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle);
          case 24:
            return (T) new com.taldaro.olb.bookshelf.view.BookshelfViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.libraryRepositoryProvider.get());
          case 25:
            return (T) new com.taldaro.olb.bookshelf.view.UpdateBookViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.fetchLibraryCollectionsUsecaseProvider.get(), singletonCImpl.bookDaoProvider.get());
          case 26:
            return (T) new com.taldaro.viewer.viewmodel.ViewerViewModel(viewModelCImpl.savedStateHandle);
          default:
            // Ids outside 0 to 26 fail.
            throw new AssertionError(id);
        }
      }
    }

    @IdentifierNameString
    private static final class LazyClassKeyProvider {
      /**
       * Keys are matched by their string value, so the constant's name does not have to follow the
       * class name.
       */
      static String READING_DIARY_VIEW_MODEL = "com.taldaro.olb.diary.AlbeVioViewModel";
      static String LAST_READ_VIEW_MODEL = "com.taldaro.viewer.LastReadViewModel";
      static String TOOLBAR_VIEW_MODEL = "com.taldaro.olb.bookshelf.view.ToolbarViewModel";
      static String LANDING_VIEW_MODEL = "com.taldaro.olb.landing.LandingViewModel";
      static String REDEEM_VIEW_MODEL = "com.taldaro.olb.redeem.viewmodel.RedeemViewModel";
      static String RENEW_ENVIRONMENT_VIEW_MODEL = "com.taldaro.olb.BootstrapViewModel";
      static String GROUP_VIEW_MODEL = "com.taldaro.viewer.focus.viewmodel.GroupViewModel";
      static String BOOKSHELF_VIEW_MODEL = "com.taldaro.olb.bookshelf.BookshelfViewModel";
      static String RETIREMENT_VIEW_MODEL = "com.taldaro.retirement.RetirementViewModel";
      static String INVITATION_VIEW_MODEL = "com.taldaro.olb.bookshelf.InvitationViewModel";
      static String CERTIFICATE_VIEW_MODEL = "com.taldaro.olb.certificate.CertificateViewModel";
      static String SHELF_VIEW_MODEL = "com.taldaro.olb.bookshelf.view.BookshelfViewModel";
      static String VIEWER_ENGAGEMENT_VIEW_MODEL = "com.taldaro.viewer.viewmodel.EngagementViewModel";
      static String PROFILE_POPUP_VIEW_MODEL = "com.taldaro.olb.profile.ProfilePopupViewModel";
      static String EXERCISE_VIEW_MODEL = "com.taldaro.viewer.focus.viewmodel.ExerciseViewModel";
      static String GAME_VIEW_MODEL = "com.taldaro.olb.game.GameViewModel";
      static String PARTIAL_REGISTER_VIEW_MODEL = "com.taldaro.olb.account.register.PartialRegisterViewModel";
      static String COLLECTIONS_VIEW_MODEL = "com.taldaro.olb.bookshelf.CollectionsViewModel";
      static String REGISTER_VIEW_MODEL = "com.taldaro.olb.account.register.EpsRegisterViewModel";
      static String RECORD_NOTE_VIEW_MODEL = "com.taldaro.viewer.note.RecordNoteViewModel";
      static String BOOKSHELF_LIBRARY_VIEW_MODEL = "com.taldaro.olb.bookshelf.view.UpdateBookViewModel";
      static String CONTAINER_VIEW_MODEL = "com.taldaro.olb.ContainerViewModel";
      static String VIEWER_VIEW_MODEL = "com.taldaro.viewer.viewmodel.ViewerViewModel";
      static String BOOKSHELF_CONTEXT_VIEW_MODEL = "com.taldaro.olb.bookshelf.view.WhatsNewViewModel";
      static String BOOKSHOP_VIEW_MODEL = "com.taldaro.olb.bookshop.BookshopDetailViewModel";
      static String BOOKSHOP_BILLING_VIEW_MODEL = "com.taldaro.olb.bookshop.BookshopViewModel";
      static String GRADEBOOK_VIEW_MODEL = "com.taldaro.viewer.viewmodel.GradebookViewModel";

      /**
       * Each field's type is one of the classes named by the strings above, one field per string.
       */
      @KeepFieldType
      com.taldaro.viewer.viewmodel.GradebookViewModel gradebookViewModel;

      @KeepFieldType
      com.taldaro.olb.diary.AlbeVioViewModel albeVioViewModel;

      @KeepFieldType
      com.taldaro.viewer.LastReadViewModel lastReadViewModel;

      @KeepFieldType
      com.taldaro.olb.bookshelf.view.ToolbarViewModel toolbarViewModel;

      @KeepFieldType
      com.taldaro.olb.landing.LandingViewModel landingViewModel;

      @KeepFieldType
      com.taldaro.olb.redeem.viewmodel.RedeemViewModel redeemViewModel;

      @KeepFieldType
      com.taldaro.olb.BootstrapViewModel renewEnvironmentViewModel;

      @KeepFieldType
      com.taldaro.viewer.focus.viewmodel.GroupViewModel groupViewModel;

      @KeepFieldType
      com.taldaro.olb.bookshelf.BookshelfViewModel bookshelfViewModel;

      @KeepFieldType
      com.taldaro.retirement.RetirementViewModel retirementViewModel;

      @KeepFieldType
      com.taldaro.olb.bookshelf.InvitationViewModel invitationViewModel;

      @KeepFieldType
      com.taldaro.olb.certificate.CertificateViewModel certificateViewModel;

      @KeepFieldType
      com.taldaro.olb.bookshelf.view.BookshelfViewModel shelfViewModel;

      @KeepFieldType
      com.taldaro.viewer.viewmodel.EngagementViewModel viewerEngagementViewModel;

      @KeepFieldType
      com.taldaro.olb.profile.ProfilePopupViewModel profilePopupViewModel;

      @KeepFieldType
      com.taldaro.viewer.focus.viewmodel.ExerciseViewModel exerciseViewModel;

      @KeepFieldType
      com.taldaro.olb.game.GameViewModel gameViewModel;

      @KeepFieldType
      com.taldaro.olb.account.register.PartialRegisterViewModel partialRegisterViewModel;

      @KeepFieldType
      CollectionsViewModel collectionsViewModel;

      @KeepFieldType
      com.taldaro.olb.account.register.EpsRegisterViewModel registerViewModel;

      @KeepFieldType
      com.taldaro.viewer.note.RecordNoteViewModel recordNoteViewModel;

      @KeepFieldType
      com.taldaro.olb.bookshelf.view.UpdateBookViewModel bookshelfLibraryViewModel;

      @KeepFieldType
      ContainerViewModel containerViewModel;

      @KeepFieldType
      com.taldaro.viewer.viewmodel.ViewerViewModel viewerViewModel;

      @KeepFieldType
      com.taldaro.olb.bookshelf.view.WhatsNewViewModel bookshelfContextViewModel;

      @KeepFieldType
      com.taldaro.olb.bookshop.BookshopDetailViewModel bookshopViewModel;

      @KeepFieldType
      com.taldaro.olb.bookshop.BookshopViewModel bookshopBillingViewModel;
    }
  }

  /**
   * Activity component. It injects the few activities that have fields and builds the view model,
   * view and fragment components.
   */
  private static final class ActivityComponentImpl extends HiltComponents.ActivityC {
    private final ActivityComponentImpl activityCImpl = this;

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private ActivityComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @CanIgnoreReturnValue
    private BookActivity injectBookActivityFields(BookActivity instance3) {
      com.taldaro.viewer.BookActivityMembersInjector.injectUserDataSyncUsecase(instance3, singletonCImpl.userDataSyncUsecaseProvider.get());
      com.taldaro.viewer.BookActivityMembersInjector.injectViewerSyncManager(instance3, singletonCImpl.viewerSyncManagerProvider.get());
      return instance3;
    }

    @CanIgnoreReturnValue
    private ContainerActivity injectContainerActivityFields(ContainerActivity instance) {
      ContainerActivity_MembersInjector.injectViewerLauncher(instance, singletonCImpl.viewerLauncherProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private RetirementGuideActivity injectRetirementGuideActivityFields(
        RetirementGuideActivity instance2) {
      com.taldaro.olb.bookshelf.view.RetirementGuideActivityMembersInjector.injectViewerLauncher(instance2, singletonCImpl.viewerLauncherProvider.get());
      return instance2;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public void inject(RedeemActivity arg0) {
    }

    @Override
    public void injectFocusActivity(FocusActivity arg0) {
    }

    @Override
    public void injectActivity(PartialRegisterActivity arg0) {
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(27).put(LazyClassKeyProvider.BOOKSHELF_VIEW_MODEL, true)
          .put(LazyClassKeyProvider.BOOKSHOP_VIEW_MODEL, true).put(LazyClassKeyProvider.BOOKSHOP_BILLING_VIEW_MODEL, true)
          .put(LazyClassKeyProvider.RENEW_ENVIRONMENT_VIEW_MODEL, true).put(LazyClassKeyProvider.CERTIFICATE_VIEW_MODEL, true)
          .put(LazyClassKeyProvider.COLLECTIONS_VIEW_MODEL, true).put(LazyClassKeyProvider.CONTAINER_VIEW_MODEL, true).put(LazyClassKeyProvider.BOOKSHELF_CONTEXT_VIEW_MODEL, true)
          .put(LazyClassKeyProvider.VIEWER_ENGAGEMENT_VIEW_MODEL, true)
          .put(LazyClassKeyProvider.REGISTER_VIEW_MODEL, true)
          .put(LazyClassKeyProvider.EXERCISE_VIEW_MODEL, true)
          .put(LazyClassKeyProvider.GROUP_VIEW_MODEL, true).put(LazyClassKeyProvider.GAME_VIEW_MODEL, true)
          .put(LazyClassKeyProvider.GRADEBOOK_VIEW_MODEL, true).put(LazyClassKeyProvider.INVITATION_VIEW_MODEL, true)
          .put(LazyClassKeyProvider.LANDING_VIEW_MODEL, true).put(LazyClassKeyProvider.LAST_READ_VIEW_MODEL, true)
          .put(LazyClassKeyProvider.PARTIAL_REGISTER_VIEW_MODEL, true)
          .put(LazyClassKeyProvider.PROFILE_POPUP_VIEW_MODEL, true).put(LazyClassKeyProvider.READING_DIARY_VIEW_MODEL, true)
          .put(LazyClassKeyProvider.RECORD_NOTE_VIEW_MODEL, true)
          .put(LazyClassKeyProvider.REDEEM_VIEW_MODEL, true)
          .put(LazyClassKeyProvider.TOOLBAR_VIEW_MODEL, true).put(LazyClassKeyProvider.RETIREMENT_VIEW_MODEL, true)
          .put(LazyClassKeyProvider.SHELF_VIEW_MODEL, true)
          .put(LazyClassKeyProvider.BOOKSHELF_LIBRARY_VIEW_MODEL, true)
          .put(LazyClassKeyProvider.VIEWER_VIEW_MODEL, true).build());
    }

    /**
     * This overload takes the bookshelf.view RetirementGuideActivity, not the
     * com.taldaro.retirement one handled above. Only this one receives a ViewerLauncher.
     */
    @Override
    public void injectRetirementGuide(RetirementGuideActivity arg0) {
      // Sets the shared ViewerLauncher on the activity.
      injectRetirementGuideActivityFields(arg0);
    }

    @Override
    public void injectUpdateBook(UpdateBookActivity arg0) {
    }

    @Override
    public void injectActivity(EpsRegisterActivity arg0) {
    }

    @Override
    public void injectContainerActivity(ContainerActivity arg0) {
      // Delegates to the field helper, which sets the shared ViewerLauncher.
      injectContainerActivityFields(arg0);
    }

    @Override
    public void inject(BookActivity arg0) {
      // Delegates to the field helper, which sets the sync use case and the idle sync handler.
      injectBookActivityFields(arg0);
    }

    @Override
    public void injectBootstrapActivity(BootstrapActivity arg0) {
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
      return new ViewComponentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectUnlicensed(UnlicensedActivity arg0) {
    }

    @Override
    public void inject(LandingActivity arg0) {
    }

    @Override
    public void injectExerciseActivity(ExerciseActivity arg0) {
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelComponentBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * A separate copy of the key strings. It must list the same 27 names as the view model
     * component's copy.
     */
    @IdentifierNameString
    private static final class LazyClassKeyProvider {
      static String READING_DIARY_VIEW_MODEL = "com.taldaro.olb.diary.AlbeVioViewModel";
      static String TOOLBAR_VIEW_MODEL = "com.taldaro.olb.bookshelf.view.ToolbarViewModel";
      static String BOOKSHELF_CONTEXT_VIEW_MODEL = "com.taldaro.olb.bookshelf.view.WhatsNewViewModel";
      static String RETIREMENT_VIEW_MODEL = "com.taldaro.retirement.RetirementViewModel";
      static String GRADEBOOK_VIEW_MODEL = "com.taldaro.viewer.viewmodel.GradebookViewModel";
      static String REGISTER_VIEW_MODEL = "com.taldaro.olb.account.register.EpsRegisterViewModel";
      static String RECORD_NOTE_VIEW_MODEL = "com.taldaro.viewer.note.RecordNoteViewModel";
      static String RENEW_ENVIRONMENT_VIEW_MODEL = "com.taldaro.olb.BootstrapViewModel";
      static String PROFILE_POPUP_VIEW_MODEL = "com.taldaro.olb.profile.ProfilePopupViewModel";
      static String CONTAINER_VIEW_MODEL = "com.taldaro.olb.ContainerViewModel";
      static String BOOKSHOP_VIEW_MODEL = "com.taldaro.olb.bookshop.BookshopDetailViewModel";
      static String VIEWER_ENGAGEMENT_VIEW_MODEL = "com.taldaro.viewer.viewmodel.EngagementViewModel";
      static String COLLECTIONS_VIEW_MODEL = "com.taldaro.olb.bookshelf.CollectionsViewModel";
      static String BOOKSHELF_VIEW_MODEL = "com.taldaro.olb.bookshelf.BookshelfViewModel";
      static String BOOKSHOP_BILLING_VIEW_MODEL = "com.taldaro.olb.bookshop.BookshopViewModel";
      static String VIEWER_VIEW_MODEL = "com.taldaro.viewer.viewmodel.ViewerViewModel";
      static String LANDING_VIEW_MODEL = "com.taldaro.olb.landing.LandingViewModel";
      static String SHELF_VIEW_MODEL = "com.taldaro.olb.bookshelf.view.BookshelfViewModel";
      static String EXERCISE_VIEW_MODEL = "com.taldaro.viewer.focus.viewmodel.ExerciseViewModel";
      static String GROUP_VIEW_MODEL = "com.taldaro.viewer.focus.viewmodel.GroupViewModel";
      static String INVITATION_VIEW_MODEL = "com.taldaro.olb.bookshelf.InvitationViewModel";
      static String LAST_READ_VIEW_MODEL = "com.taldaro.viewer.LastReadViewModel";
      static String PARTIAL_REGISTER_VIEW_MODEL = "com.taldaro.olb.account.register.PartialRegisterViewModel";
      static String CERTIFICATE_VIEW_MODEL = "com.taldaro.olb.certificate.CertificateViewModel";
      static String GAME_VIEW_MODEL = "com.taldaro.olb.game.GameViewModel";
      static String BOOKSHELF_LIBRARY_VIEW_MODEL = "com.taldaro.olb.bookshelf.view.UpdateBookViewModel";
      static String REDEEM_VIEW_MODEL = "com.taldaro.olb.redeem.viewmodel.RedeemViewModel";

      @KeepFieldType
      com.taldaro.olb.redeem.viewmodel.RedeemViewModel redeemViewModel;

      @KeepFieldType
      com.taldaro.olb.diary.AlbeVioViewModel albeVioViewModel;

      @KeepFieldType
      com.taldaro.olb.bookshelf.view.ToolbarViewModel toolbarViewModel;

      @KeepFieldType
      com.taldaro.olb.bookshelf.view.WhatsNewViewModel bookshelfContextViewModel;

      @KeepFieldType
      com.taldaro.retirement.RetirementViewModel retirementViewModel;

      @KeepFieldType
      com.taldaro.viewer.viewmodel.GradebookViewModel gradebookViewModel;

      @KeepFieldType
      com.taldaro.olb.account.register.EpsRegisterViewModel registerViewModel;

      @KeepFieldType
      com.taldaro.viewer.note.RecordNoteViewModel recordNoteViewModel;

      @KeepFieldType
      com.taldaro.olb.BootstrapViewModel renewEnvironmentViewModel;

      @KeepFieldType
      com.taldaro.olb.profile.ProfilePopupViewModel profilePopupViewModel;

      @KeepFieldType
      ContainerViewModel containerViewModel;

      @KeepFieldType
      com.taldaro.olb.bookshop.BookshopDetailViewModel bookshopViewModel;

      @KeepFieldType
      com.taldaro.viewer.viewmodel.EngagementViewModel viewerEngagementViewModel;

      @KeepFieldType
      CollectionsViewModel collectionsViewModel;

      @KeepFieldType
      com.taldaro.olb.bookshelf.BookshelfViewModel bookshelfViewModel;

      @KeepFieldType
      com.taldaro.olb.bookshop.BookshopViewModel bookshopBillingViewModel;

      @KeepFieldType
      com.taldaro.viewer.viewmodel.ViewerViewModel viewerViewModel;

      @KeepFieldType
      com.taldaro.olb.landing.LandingViewModel landingViewModel;

      @KeepFieldType
      com.taldaro.olb.bookshelf.view.BookshelfViewModel shelfViewModel;

      @KeepFieldType
      com.taldaro.viewer.focus.viewmodel.ExerciseViewModel exerciseViewModel;

      @KeepFieldType
      com.taldaro.viewer.focus.viewmodel.GroupViewModel groupViewModel;

      @KeepFieldType
      com.taldaro.olb.bookshelf.InvitationViewModel invitationViewModel;

      @KeepFieldType
      com.taldaro.viewer.LastReadViewModel lastReadViewModel;

      @KeepFieldType
      com.taldaro.olb.account.register.PartialRegisterViewModel partialRegisterViewModel;

      @KeepFieldType
      com.taldaro.olb.certificate.CertificateViewModel certificateViewModel;

      @KeepFieldType
      com.taldaro.olb.game.GameViewModel gameViewModel;

      @KeepFieldType
      com.taldaro.olb.bookshelf.view.UpdateBookViewModel bookshelfLibraryViewModel;
    }
  }

  /**
   * View component. It sets the ViewerLauncher on three bookshelf tabs and two exercise DAOs on
   * ExerciseBar.
   */
  private static final class ViewComponentImpl extends HiltComponents.ViewC {
    private final ViewComponentImpl viewCImpl = this;

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private ViewComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
        View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @CanIgnoreReturnValue
    private BookshelfSearchTab injectBookshelfSearchTabFields(BookshelfSearchTab instance) {
      com.taldaro.olb.bookshelf.BookshelfSearchTabMembersInjector.injectViewerLauncher(instance, singletonCImpl.viewerLauncherProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private CloudTab injectCloudTabFields(CloudTab instance2) {
      com.taldaro.olb.bookshelf.CloudTabMembersInjector.injectViewerLauncher(instance2, singletonCImpl.viewerLauncherProvider.get());
      return instance2;
    }

    @CanIgnoreReturnValue
    private DeviceTab injectDeviceTabFields(DeviceTab instance3) {
      com.taldaro.olb.bookshelf.DeviceTabMembersInjector.injectViewerLauncher(instance3, singletonCImpl.viewerLauncherProvider.get());
      return instance3;
    }

    @CanIgnoreReturnValue
    private ExerciseBar injectExerciseBarFields(ExerciseBar instance4) {
      // The two DAOs come from different databases: the submit-count DAO from ViewerDatabase (52)
      // and the exercise DAO from SpindleDatabase (54).
      com.taldaro.viewer.quiz.exercise.ExerciseBarMembersInjector.injectExerciseSubmitCountDao(instance4, singletonCImpl.exerciseSubmitCountDaoProvider.get());
      com.taldaro.viewer.quiz.exercise.ExerciseBarMembersInjector.injectExerciseDao(instance4, singletonCImpl.exerciseDaoProvider.get());
      return instance4;
    }

    @Override
    public void inject(BookshelfSearchTab arg0) {
      injectBookshelfSearchTabFields(arg0);
    }

    @Override
    public void inject(CloudTab arg0) {
      injectCloudTabFields(arg0);
    }

    @Override
    public void inject(ExerciseBar arg0) {
      injectExerciseBarFields(arg0);
    }

    @Override
    public void inject(DeviceTab arg0) {
      injectDeviceTabFields(arg0);
    }

    @Override
    public void injectSignal(SyncSignal arg0) {
    }
  }

  /**
   * Fragment component. Only BookshelfFragment gets fields; every other fragment has an empty
   * inject method.
   */
  private static final class FragmentComponentImpl extends HiltComponents.FragmentC {
    private final FragmentComponentImpl fragmentCImpl = this;

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private FragmentComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @CanIgnoreReturnValue
    private BookshelfFragment injectBookshelfFragmentFields(BookshelfFragment instance) {
      com.taldaro.olb.bookshelf.BookshelfFragmentMembersInjector.injectViewerLauncher(instance, singletonCImpl.viewerLauncherProvider.get());
      com.taldaro.olb.bookshelf.BookshelfFragmentMembersInjector.injectBookRepository(instance, singletonCImpl.bookRepositoryProvider.get());
      com.taldaro.olb.bookshelf.BookshelfFragmentMembersInjector.injectGameRepository(instance, singletonCImpl.gameRepositoryProvider.get());
      return instance;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(com.taldaro.olb.certificate.CertificateFragment arg0) {
    }

    @Override
    public void inject(com.taldaro.olb.bookshop.BookshopProductDetailFragment arg0) {
    }

    @Override
    public void inject(com.taldaro.olb.bookshop.BookshopFragment arg0) {
    }

    @Override
    public void inject(BookshelfFragment arg0) {
      injectBookshelfFragmentFields(arg0);
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentComponentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void inject(AlbeVioFragment arg0) {
    }

    @Override
    public void inject(com.taldaro.olb.profile.ProfileFragment arg0) {
    }
  }

  /**
   * Holds references to its four parents and injects nothing itself.
   */
  private static final class ViewWithFragmentComponentImpl extends HiltComponents.ViewWithFragmentC {
    private final ViewWithFragmentComponentImpl viewWithFragmentCImpl = this;

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private final FragmentComponentImpl fragmentCImpl;

    private ViewWithFragmentComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
        FragmentComponentImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Builder for the service component; service(...) must run before build().
   */
  private static final class DownloadServiceBuilder implements HiltComponents.ServiceC.Builder {
    private Service service;

    private final SingletonComponentImpl singletonCImpl;

    private DownloadServiceBuilder(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service(...) was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(singletonCImpl, service);
    }

    @Override
    public DownloadServiceBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }
  }

  /**
   * Needs both a SavedStateHandle and a ViewModelLifecycle. build() fails with
   * IllegalStateException if either one is missing.
   */
  private static final class ViewModelComponentBuilder implements HiltComponents.ViewModelC.Builder {
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private ViewModelComponentBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }
  }

  /**
   * Holds its parents as final fields and one settable seed. The setter rejects null with
   * NullPointerException, and build() checks that the seed was set.
   */
  private static final class ViewComponentBuilder implements HiltComponents.ViewC.Builder {
    private View view;

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private ViewComponentBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewComponentImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }

    @Override
    public ViewComponentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Same pattern as the view builder, but it also carries the fragment component, so the resulting
   * component sits under a fragment.
   */
  private static final class ViewWithFragmentComponentBuilder implements HiltComponents.ViewWithFragmentC.Builder {
    private View view;

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private final FragmentComponentImpl fragmentCImpl;

    private ViewWithFragmentComponentBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
        FragmentComponentImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentComponentImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }

    @Override
    public ViewWithFragmentComponentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Requires a Fragment. Each built fragment component shares this builder's activity and retained
   * parents.
   */
  private static final class FragmentComponentBuilder implements HiltComponents.FragmentC.Builder {
    private Fragment fragment;

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private FragmentComponentBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }
  }

  /**
   * Requires an Activity. Activity components built here share the same retained component and
   * singleton.
   */
  private static final class ActivityComponentBuilder implements HiltComponents.ActivityC.Builder {
    private Activity activity;

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private ActivityComponentBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Requires a SavedStateHandleHolder. Each build() makes a new retained component with its own
   * lifecycle instance.
   */
  private static final class ActivityRetainedComponentBuilder implements HiltComponents.ActivityRetainedC.Builder {
    private SavedStateHandleHolder savedStateHandleHolder;

    private final SingletonComponentImpl singletonCImpl;

    private ActivityRetainedComponentBuilder(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(singletonCImpl, savedStateHandleHolder);
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }
  }
}
