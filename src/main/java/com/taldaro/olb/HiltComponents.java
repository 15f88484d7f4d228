package com.taldaro.olb;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import com.taldaro.olb.bookshelf.CollectionsViewModelModule;
import com.taldaro.olb.bookshelf.InvitationViewModelModule;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import app.hilt.components.ViewComponent;
import com.taldaro.olb.ViewModelComponent;
import app.hilt.components.ViewWithFragmentComponent;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponent;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;

import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;

import com.taldaro.olb.SingletonComponent;

/**
 * Holds the component hierarchy. Each subcomponent is reached through a builder that its parent's
 * builder module binds.
 */
public final class HiltComponents {
  private HiltComponents() {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment scope. Fragment injectors must be listed here to be injected, and views inside
   * fragments get ViewWithFragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements com.taldaro.olb.bookshelf.BookshelfFragmentInjector,
      com.taldaro.olb.bookshop.BookshopDetailInjector, com.taldaro.olb.bookshop.InjectableFragmentComponent,
      com.taldaro.olb.certificate.CertificateComponent, com.taldaro.olb.diary.DiaryComponent,
      com.taldaro.olb.profile.ProfileFragmentComponent, FragmentComponent,
      dagger.hilt.android.internal.lifecycle.a_2.c_2, ViewComponentManager.b_2, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View scope. It has no modules of its own, so it uses only bindings inherited from its parents.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements com.taldaro.olb.bookshelf.BookshelfSearchTabInjector,
      com.taldaro.olb.bookshelf.CloudTabInjector, com.taldaro.olb.bookshelf.DeviceTabInjector,
      com.taldaro.olb.bookshelf.component.SyncSignalInjector,
      com.taldaro.viewer.quiz.exercise.ExerciseViewInjector, ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installs each view model's binds module. Each must pair with a key module in
   * ActivityRetainedC, or that model is absent from the factory map.
   */
  @Subcomponent(
      modules = {
          com.taldaro.olb.bookshelf.BookshelfViewModelModule.BindsModule.class,
          com.taldaro.olb.bookshop.BookshopDetailViewModelModule.BindsModule.class,
          com.taldaro.olb.bookshop.BookshopViewModelModule.BindsModule.class,
          ViewModelModule.ViewModelBindingModule.class,
          com.taldaro.olb.certificate.CertificateViewModelModule.BindsModule.class,
          CollectionsViewModelModule.BindsModule.class,
          ContainerViewModelModule.BindsModule.class,
          com.taldaro.olb.bookshelf.view.ContentPopupViewModelModule.BindsModule.class,
          com.taldaro.viewer.viewmodel.EngagementViewModelModule.BindsModule.class,
          com.taldaro.olb.account.register.EpsRegisterViewModelModule.BindsModule.class,
          com.taldaro.viewer.focus.viewmodel.ExerciseViewModelModule.BindsModule.class,
          com.taldaro.viewer.focus.viewmodel.FocusViewModelModule.BindsModule.class,
          com.taldaro.olb.game.GameViewModelModule.BindsModule.class,
          com.taldaro.viewer.viewmodel.GradebookViewModelModule.BindsModule.class,
          dagger.hilt.android.internal.lifecycle.i_2.class,
          InvitationViewModelModule.BindsModule.class,
          com.taldaro.olb.landing.LandingViewModelModule.BindsModule.class,
          com.taldaro.viewer.LastReadViewModelModule.BindsModule.class,
          com.taldaro.olb.account.register.PartialRegisterViewModelModule.BindsModule.class,
          com.taldaro.olb.profile.ProfilePopupViewModelModule.BindsModule.class,
          com.taldaro.olb.diary.AlbeVioViewModelModule.BindsModule.class,
          com.taldaro.viewer.note.RecordNoteViewModelModule.BindsModule.class,
          com.taldaro.olb.redeem.viewmodel.RedeemViewModelModule.BindsModule.class,
          com.taldaro.retirement.RetirementGuideViewModelModule.BindsModule.class,
          com.taldaro.retirement.RetirementViewModelModule.BindsModule.class,
          com.taldaro.olb.bookshelf.view.UnlicensedViewModelModule.BindsModule.class,
          com.taldaro.olb.bookshelf.view.UpdateBookViewModelModule.BindsModule.class,
          com.taldaro.viewer.viewmodel.ViewerViewModelModule.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      dagger.hilt.android.internal.lifecycle.d_2.d_3, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity scope. Activity injector interfaces are listed here, and the fragment and view
   * builders are installed so both can be created under an activity.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          dagger.hilt.android.internal.modules.f_2.class,
          dagger.hilt.android.internal.lifecycle.g_2.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements BootstrapActivityComponent,
      ContainerActivityComponent, com.taldaro.olb.account.register.EpsRegisterActivityInjector,
      com.taldaro.olb.account.register.PartialRegisterActivityInjector,
      com.taldaro.olb.bookshelf.view.RetirementGuideActivityInjector,
      com.taldaro.olb.bookshelf.view.UnlicensedActivityInjector,
      com.taldaro.olb.bookshelf.view.UpdateBookActivityInjector, com.taldaro.olb.landing.LandingActivityComponent,
      com.taldaro.olb.redeem.RedeemActivityComponent, com.taldaro.retirement.RetirementGuideActivityComponent,
      com.taldaro.viewer.BookActivityInjector, com.taldaro.viewer.focus.ExerciseInjector,
      com.taldaro.viewer.focus.FocusInjector, ActivityComponent,
      dagger.hilt.android.internal.lifecycle.a_2.a_3, dagger.hilt.android.internal.lifecycle.h_2,
      dagger.hilt.android.internal.managers.g_2.a_2, ViewComponentManager.a_2, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Outlives configuration changes. It holds the key modules, the key-set markers for every view
   * model, and the builders for activities and view models.
   */
  @Subcomponent(
      modules = {
          com.taldaro.olb.bookshelf.BookshelfViewModelModule.KeyModule.class,
          com.taldaro.olb.bookshop.BookshopDetailViewModelModule.KeyModule.class,
          com.taldaro.olb.bookshop.BookshopViewModelModule.KeyModule.class,
          ViewModelModule.FlagModule.class,
          com.taldaro.olb.certificate.CertificateViewModelModule.KeyModule.class,
          CollectionsViewModelModule.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ContainerViewModelModule.KeyModule.class,
          com.taldaro.olb.bookshelf.view.ContentPopupViewModelModule.KeyModule.class,
          com.taldaro.viewer.viewmodel.EngagementViewModelModule.KeyModule.class,
          com.taldaro.olb.account.register.EpsRegisterViewModelModule.KeyModule.class,
          com.taldaro.viewer.focus.viewmodel.ExerciseViewModelModule.KeyModule.class,
          com.taldaro.viewer.focus.viewmodel.FocusViewModelModule.KeyModule.class,
          com.taldaro.olb.game.GameViewModelModule.KeyModule.class,
          com.taldaro.viewer.viewmodel.GradebookViewModelModule.KeyModule.class,
          dagger.hilt.android.internal.managers.j_2.class,
          dagger.hilt.android.internal.managers.k_2.class,
          InvitationViewModelModule.KeyModule.class,
          com.taldaro.olb.landing.LandingViewModelModule.KeyModule.class,
          com.taldaro.viewer.LastReadViewModelModule.KeyModule.class,
          com.taldaro.olb.account.register.PartialRegisterViewModelModule.KeyModule.class,
          com.taldaro.olb.profile.ProfilePopupViewModelModule.KeyModule.class,
          com.taldaro.olb.diary.AlbeVioViewModelModule.KeyModule.class,
          com.taldaro.viewer.note.RecordNoteViewModelModule.KeyModule.class,
          com.taldaro.olb.redeem.viewmodel.RedeemViewModelModule.KeyModule.class,
          com.taldaro.retirement.RetirementGuideViewModelModule.KeyModule.class,
          com.taldaro.retirement.RetirementViewModelModule.KeyModule.class,
          com.taldaro.olb.bookshelf.view.UnlicensedViewModelModule.KeyModule.class,
          com.taldaro.olb.bookshelf.view.UpdateBookViewModelModule.KeyModule.class,
          com.taldaro.viewer.viewmodel.ViewerViewModelModule.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.i_2,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements app.di2.DownloadServiceInjector,
      ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Application-wide singleton root. All API, database, auth and download modules live here and
   * are shared by every child component.
   */
  @Component(
      modules = {
          com.cyvenex.ces.CesApiModule.class,
          dagger.hilt.android.internal.modules.c_2.class,
          auth0.Auth0ApiModule.class,
          gateway.AuthApiModule.class,
          com.taldaro.di.AuthModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          com.taldaro.di.DispatcherModule.class,
          com.taldaro.olb.downloader.DownloaderModule.class,
          gateway.GatewayApiModule.class,
          dagger.hilt.android.flags.b_2.class,
          com.cyvenex.database.OlbDatabaseModule.class,
          auth0.Auth0ServiceProviderModule.class,
          com.cyvenex.ces.CesServiceProviderModule.class,
          middleware.MiddlewareServiceProviderModule.class,
          com.taldaro.room.RoomModule.class,
          com.cyvenex.database.ViewerDatabaseModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements ContainerApplicationComponent,
      dagger.hilt.android.flags.a_2.b_2, dagger.hilt.android.internal.managers.h_2,
      dagger.hilt.android.internal.managers.o_2.a_2, SingletonComponent, GeneratedComponent {
  }

  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bindViewWithFragmentComponentBuilder(ViewWithFragmentC.Builder builder);
  }

  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bindFragmentComponentBuilder(FragmentC.Builder builder);
  }

  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bindViewComponentBuilder(ViewC.Builder builder);
  }

  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bindViewModelComponentBuilder(ViewModelC.Builder builder);
  }

  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bindActivityComponentBuilder(ActivityC.Builder builder);
  }

  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bindActivityRetainedComponentBuilder(
        ActivityRetainedC.Builder builder);
  }

  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bindServiceComponentBuilder(
        ServiceC.Builder builder);
  }
}
