/*
 * Declares an empty final class whose only role is to carry a ComponentTreeDeps annotation naming
 * every class the app's dependency graph is assembled from. The annotation has three parts.
 * aggregatedDeps gathers modules, injector interfaces and entry-point holders. defineComponentDeps
 * names the component and builder definitions. rootDeps names one root class for the application.
 * The nested component classes in HiltComponents mirror the component and builder definitions
 * listed here: one class per component, each with a Builder except the singleton.
 */
package com.taldaro.olb;

import componenttree.ComponentTreeDeps;

import app.di2.Auth0ApiHiltModule;
import app.di2.Auth0ServiceProviderHiltModule;
import app.di2.ApiHiltModule;
import app.di2.CesServiceProviderHiltModule;
import app.di2.OlbDatabaseHiltModule;
import app.di2.ViewerDatabaseHiltModule;
import app.di2.MiddlewareServiceProviderHiltModule;
import app.di2.AuthApiHiltModule;
import app.di2.GatewayApiHiltModule;
import app.di2.AuthHiltModule;
import app.di2.DispatcherHiltModule;
import deps.DownloadServiceInjectorDeps;
import app.di2.BootstrapActivityInjector;
import app.di2.BootstrapViewModelBindsHiltModule;
import app.di2.BootstrapViewModelKeyHiltModule;
import app.di2.ContainerActivityInjector;
import app.di2.ContainerApplicationInjector;
import app.di2.ContainerViewModelBindsHiltModule;
import app.di2.ContainerViewModelKeyHiltModule;
import deps.EpsRegisterActivityInjectorDeps;
import deps.EpsRegisterViewModelBindsHiltModule;
import deps.EpsRegisterViewModelKeyHiltModule;
import deps.PartialRegisterActivityInjectorDeps;
import deps.PartialRegisterViewModelBindsHiltModule;
import deps.PartialRegisterViewModelKeyHiltModule;
import deps.BookshelfFragmentInjectorDeps;
import deps.BookshelfSearchTabInjectorDeps;
import app.di2.BookshelfViewModelBindsHiltModule;
import app.di2.BookshelfViewModelKeyHiltModule;
import deps.CloudTabInjectorDeps;
import app.di2.CollectionsViewModelBindsHiltModule;
import app.di2.CollectionsViewModelKeyHiltModule;
import deps.DeviceTabInjectorDeps;
import app.di2.InvitationViewModelBindsHiltModule;
import app.di2.InvitationViewModelKeyHiltModule;
import deps.SyncSignalInjectorDeps;
import app.di2.ContentPopupViewModelBindsHiltModule;
import app.di2.ContentPopupViewModelKeyHiltModule;
import deps.RetirementGuideActivityInjectorDeps;
import deps.UnlicensedActivityInjectorDeps;
import app.di2.UnlicensedViewModelBindsHiltModule;
import app.di2.UnlicensedViewModelKeyHiltModule;
import deps.UpdateBookActivityInjectorDeps;
import app.di2.UpdateBookViewModelBindsHiltModule;
import app.di2.UpdateBookViewModelKeyHiltModule;
import app.di2.RetirementGuideViewModelBindsHiltModule;
import app.di2.RetirementGuideViewModelKeyHiltModule;
import deps.BookshopDetailInjectorDeps;
import app.di2.BookshopDetailViewModelBindsHiltModule;
import app.di2.BookshopDetailViewModelKeyHiltModule;
import deps.BookshopFragmentInjectorDeps;
import app.di2.BookshopViewModelBindsHiltModule;
import app.di2.BookshopViewModelKeyHiltModule;
import deps.CertificateFragmentInjectorDeps;
import app.di2.CertificateViewModelBindsHiltModule;
import app.di2.CertificateViewModelKeyHiltModule;
import deps.ReadingDiaryFragmentInjectorDeps;
import app.di2.AlbeVioViewModelBindsHiltModule;
import app.di2.AlbeVioViewModelKeyHiltModule;
import deps.DownloaderHiltModule;
import app.di2.GameViewModelBindsHiltModule;
import app.di2.GameViewModelKeyHiltModule;
import deps.LandingActivityInjectorDeps;
import app.di2.LandingViewModelBindsHiltModule;
import app.di2.LandingViewModelKeyHiltModule;
import deps.ProfileFragmentInjectorDeps;
import app.di2.ProfilePopupViewModelBindsHiltModule;
import app.di2.ProfilePopupViewModelKeyHiltModule;
import deps.RedeemActivityInjectorDeps;
import app.di2.RedeemViewModelBindsHiltModule;
import app.di2.RedeemViewModelKeyHiltModule;
import deps.RetirementActivityInjectorDeps;
import deps.RetirementViewModelBindsHiltModule;
import deps.RetirementViewModelKeyHiltModule;
import deps.RoomHiltModule;
import deps.BookActivityInjectorDeps;
import deps.LastReadViewModelBindsHiltModule;
import deps.LastReadViewModelKeyHiltModule;
import deps.ExerciseActivityInjectorDeps;
import deps.FocusActivityInjectorDeps;
import app.di2.ExerciseViewModelBindsHiltModule;
import app.di2.ExerciseViewModelKeyHiltModule;
import app.di2.FocusViewModelBindsHiltModule;
import app.di2.FocusViewModelKeyHiltModule;
import app.di2.RecordNoteViewModelBindsHiltModule;
import app.di2.RecordNoteViewModelKeyHiltModule;
import deps.ExerciseViewInjectorDeps;
import app.di2.EngagementViewModelBindsHiltModule;
import app.di2.EngagementViewModelKeyHiltModule;
import app.di2.GradebookViewModelBindsHiltModule;
import app.di2.GradebookViewModelKeyHiltModule;
import app.di2.ViewerViewModelBindsHiltModule;
import app.di2.ViewerViewModelKeyHiltModule;
import deps.FragmentGetContextFixEntryPointDeps;
import app.di2.FragmentGetContextFixHiltModule;
import deps.ActivityViewModelFactoriesEntryPointDeps;
import deps.FragmentViewModelFactoriesEntryPointDeps;
import deps.ViewModelFactoriesEntryPointDeps;
import deps.DefaultViewModelFactoriesHiltModule;
import deps.ActivityCreatorEntryPointDeps;
import app.di2.HiltViewModelFactoryModule;
import deps.ActivityComponentBuilderEntryPointDeps;
import deps.FragmentComponentBuilderEntryPointDeps;
import deps.ActivityRetainedComponentBuilderEntryPointDeps;
import deps.ActivityRetainedLifecycleEntryPointDeps;
import deps.ActivityRetainedLifecycleHiltModule;
import app.di2.SavedStateHandleHiltModule;
import deps.ServiceComponentBuilderEntryPointDeps;
import deps.ViewComponentBuilderEntryPointDeps;
import deps.ViewWithFragmentComponentBuilderEntryPointDeps;
import deps.ApplicationContextHiltModule;
import deps.ActivityHiltModule;

/**
 * aggregatedDeps mixes modules (names ending in HiltModule), injector and entry-point holders, and
 * view-model entries. Every ...ViewModelBindsHiltModule listed has a matching
 * ...ViewModelKeyHiltModule, the same Binds/key-set split that ViewModelModule shows for
 * BootstrapViewModel. Add or remove both halves of a pair together so the view-model binding map
 * and the key set keep the same keys. defineComponentDeps holds fifteen entries: seven component
 * definitions, seven builder definitions and the singleton component. The singleton component has
 * no builder entry, just as SingletonC in HiltComponents has no nested Builder.
 */
@ComponentTreeDeps(
    aggregatedDeps = {Auth0ApiHiltModule.class, Auth0ServiceProviderHiltModule.class, ApiHiltModule.class, CesServiceProviderHiltModule.class, OlbDatabaseHiltModule.class, ViewerDatabaseHiltModule.class, MiddlewareServiceProviderHiltModule.class, AuthApiHiltModule.class, GatewayApiHiltModule.class, AuthHiltModule.class, DispatcherHiltModule.class, DownloadServiceInjectorDeps.class, BootstrapActivityInjector.class, BootstrapViewModelBindsHiltModule.class, BootstrapViewModelKeyHiltModule.class, ContainerActivityInjector.class, ContainerApplicationInjector.class, ContainerViewModelBindsHiltModule.class, ContainerViewModelKeyHiltModule.class, EpsRegisterActivityInjectorDeps.class, EpsRegisterViewModelBindsHiltModule.class, EpsRegisterViewModelKeyHiltModule.class, PartialRegisterActivityInjectorDeps.class, PartialRegisterViewModelBindsHiltModule.class, PartialRegisterViewModelKeyHiltModule.class, BookshelfFragmentInjectorDeps.class, BookshelfSearchTabInjectorDeps.class, BookshelfViewModelBindsHiltModule.class, BookshelfViewModelKeyHiltModule.class, CloudTabInjectorDeps.class, CollectionsViewModelBindsHiltModule.class, CollectionsViewModelKeyHiltModule.class, DeviceTabInjectorDeps.class, InvitationViewModelBindsHiltModule.class, InvitationViewModelKeyHiltModule.class, SyncSignalInjectorDeps.class, ContentPopupViewModelBindsHiltModule.class, ContentPopupViewModelKeyHiltModule.class, RetirementGuideActivityInjectorDeps.class, UnlicensedActivityInjectorDeps.class, UnlicensedViewModelBindsHiltModule.class, UnlicensedViewModelKeyHiltModule.class, UpdateBookActivityInjectorDeps.class, UpdateBookViewModelBindsHiltModule.class, UpdateBookViewModelKeyHiltModule.class, RetirementGuideViewModelBindsHiltModule.class, RetirementGuideViewModelKeyHiltModule.class, BookshopDetailInjectorDeps.class, BookshopDetailViewModelBindsHiltModule.class, BookshopDetailViewModelKeyHiltModule.class, BookshopFragmentInjectorDeps.class, BookshopViewModelBindsHiltModule.class, BookshopViewModelKeyHiltModule.class, CertificateFragmentInjectorDeps.class, CertificateViewModelBindsHiltModule.class, CertificateViewModelKeyHiltModule.class, ReadingDiaryFragmentInjectorDeps.class, AlbeVioViewModelBindsHiltModule.class, AlbeVioViewModelKeyHiltModule.class, DownloaderHiltModule.class, GameViewModelBindsHiltModule.class, GameViewModelKeyHiltModule.class, LandingActivityInjectorDeps.class, LandingViewModelBindsHiltModule.class, LandingViewModelKeyHiltModule.class, ProfileFragmentInjectorDeps.class, ProfilePopupViewModelBindsHiltModule.class, ProfilePopupViewModelKeyHiltModule.class, RedeemActivityInjectorDeps.class, RedeemViewModelBindsHiltModule.class, RedeemViewModelKeyHiltModule.class, RetirementActivityInjectorDeps.class, RetirementViewModelBindsHiltModule.class, RetirementViewModelKeyHiltModule.class, RoomHiltModule.class, BookActivityInjectorDeps.class, LastReadViewModelBindsHiltModule.class, LastReadViewModelKeyHiltModule.class, ExerciseActivityInjectorDeps.class, FocusActivityInjectorDeps.class, ExerciseViewModelBindsHiltModule.class, ExerciseViewModelKeyHiltModule.class, FocusViewModelBindsHiltModule.class, FocusViewModelKeyHiltModule.class, RecordNoteViewModelBindsHiltModule.class, RecordNoteViewModelKeyHiltModule.class, ExerciseViewInjectorDeps.class, EngagementViewModelBindsHiltModule.class, EngagementViewModelKeyHiltModule.class, GradebookViewModelBindsHiltModule.class, GradebookViewModelKeyHiltModule.class, ViewerViewModelBindsHiltModule.class, ViewerViewModelKeyHiltModule.class, FragmentGetContextFixEntryPointDeps.class, FragmentGetContextFixHiltModule.class, ActivityViewModelFactoriesEntryPointDeps.class, FragmentViewModelFactoriesEntryPointDeps.class, ViewModelFactoriesEntryPointDeps.class, DefaultViewModelFactoriesHiltModule.class, ActivityCreatorEntryPointDeps.class, HiltViewModelFactoryModule.class, ActivityComponentBuilderEntryPointDeps.class, FragmentComponentBuilderEntryPointDeps.class, ActivityRetainedComponentBuilderEntryPointDeps.class, ActivityRetainedLifecycleEntryPointDeps.class, ActivityRetainedLifecycleHiltModule.class, SavedStateHandleHiltModule.class, ServiceComponentBuilderEntryPointDeps.class, ViewComponentBuilderEntryPointDeps.class, ViewWithFragmentComponentBuilderEntryPointDeps.class, ApplicationContextHiltModule.class, ActivityHiltModule.class
    },
    defineComponentDeps = {
        definitions.ActivityComponentDefinition.class, definitions.ActivityRetainedComponentDefinition.class,
        definitions.FragmentComponentDefinition.class, definitions.ServiceComponentDefinition.class,
        definitions.ViewComponentDefinition.class, definitions.ViewModelComponentDefinition.class,
        definitions.ViewWithFragmentComponentDefinition.class, definitions.ActivityComponentBuilderDefinition.class,
        definitions.ActivityRetainedComponentBuilderDefinition.class, definitions.FragmentComponentBuilderDefinition.class,
        definitions.ServiceComponentBuilderDefinition.class, definitions.ViewComponentBuilderDefinition.class,
        definitions.ViewModelComponentBuilderDefinition.class, definitions.ViewWithFragmentComponentBuilderDefinition.class,
        definitions.SingletonComponentDefinition.class
    },
    rootDeps = roots.ContainerApplicationRootDeps.class
)
public final class ApplicationGraph {

}
