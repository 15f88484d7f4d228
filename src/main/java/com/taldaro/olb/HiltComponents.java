/*
 * Declares one abstract class per component, each listing the interfaces that component must
 * satisfy. Builder entry points chain the components into a tree. SingletonC hands out builders
 * for ActivityRetainedC and ServiceC. ActivityRetainedC hands out ActivityC's builder. ActivityC
 * hands out the FragmentC and ViewC builders. FragmentC hands out the ViewWithFragmentC builder.
 * SingletonC is the only class without a nested Builder.
 */
package com.taldaro.olb;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.components.SingletonComponent;

/**
 * Holds the component hierarchy. DaggerAppComponent implements each of these; a subcomponent is
 * reached through the builder its parent hands out.
 */
public final class HiltComponents {
  /**
   * Private so the holder is never instantiated.
   */
  private HiltComponents() {
  }

  /**
   * Lists no app interface of its own. It is built through the
   * ViewWithFragmentComponentBuilderEntryPoint on FragmentC.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Exposes fragment-scoped injector interfaces from the bookshelf, bookshop, certificate, diary
   * and profile packages. FragmentEntryPoint supplies fragments' default view-model factories, and
   * the builder entry point lets views inside a fragment get a ViewWithFragmentC.
   */
  public abstract static class FragmentC implements com.taldaro.olb.bookshelf.BookshelfFragmentInjector,
      com.taldaro.olb.bookshop.SupportFragmentComponent, com.taldaro.olb.bookshop.InjectableFragmentComponent,
      com.taldaro.olb.certificate.CertificateComponent, com.taldaro.olb.diary.DiaryComponent,
      com.taldaro.olb.profile.ProfileFragmentComponent, FragmentComponent,
      dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View scope without a fragment. It serves the bookshelf tabs, the sync signal view and the
   * exercise bar, and it is built through ActivityC's ViewComponentBuilderEntryPoint.
   */
  public abstract static class ViewC implements com.taldaro.olb.bookshelf.BookshelfSearchTabInjector,
      com.taldaro.olb.bookshelf.CloudTabInjector, com.taldaro.olb.bookshelf.DeviceTabInjector,
      com.taldaro.olb.bookshelf.component.SyncSignalInjector,
      com.taldaro.viewer.quiz.exercise.ExerciseBarComponent, ViewComponent, GeneratedComponent {
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * View-model scope. Its map of view-model providers must have the same keys as the activity's
   * key map, or a model is absent from the factory.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity scope. Activity injector interfaces are listed here, and the fragment and view
   * builders are reached from it so both can be created under an activity.
   */
  public abstract static class ActivityC implements BootstrapActivityComponent,
      ContainerActivityComponent, com.taldaro.olb.account.register.EpsRegisterActivityInjector,
      com.taldaro.olb.account.register.PartialRegisterActivityInjector,
      com.taldaro.olb.bookshelf.view.RetirementGuideActivityInjector,
      com.taldaro.olb.bookshelf.view.UnlicensedActivityInjector,
      com.taldaro.olb.bookshelf.view.UpdateBookActivityInjector, com.taldaro.olb.landing.LandingActivityComponent,
      com.taldaro.olb.redeem.RedeemActivityComponent,
      com.taldaro.viewer.BookActivityInjector, com.taldaro.viewer.focus.ExerciseInjector,
      com.taldaro.viewer.focus.FocusInjector, ActivityComponent,
      dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Outlives configuration changes. It hands out the builders for activities and view models.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Holds only the download service injector. It is built through SingletonC's
   * ServiceComponentBuilderEntryPoint, so a service gets components without any activity.
   */
  public abstract static class ServiceC implements com.taldaro.downloader.DownloadService_GeneratedInjector,
      ServiceComponent, GeneratedComponent {
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Application-wide singleton root. Its API, database, auth and download bindings are shared by
   * every child component.
   */
  public abstract static class SingletonC implements ContainerApplicationComponent,
      dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

}
