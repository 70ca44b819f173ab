/*
 * Declares the Dagger Hilt component tree for the app: a singleton root with child components for
 * retained activity state, activities, fragments, views, view models and services. Each child is
 * attached to its parent by a small module that lists it under subcomponents and binds its Builder
 * to the library's generic builder type. The Hilt component managers look that builder up through
 * the entry-point interfaces each component implements. Injector interfaces give the application,
 * activities and fragments their inject methods, and view model keys and bindings are split
 * between the retained and view model components. A child can only be built from an existing
 * parent, so the singleton exists before any activity, and an activity's component exists before
 * its fragments'.
 */
package com.calrolor.android;

import com.calrolor.android.di.AuthModule;
import com.calrolor.android.di.NetworkModule;
import com.calrolor.android.ui.dtmtv.LiveFragment_GeneratedInjector;
import com.calrolor.android.ui.dtmtv.TvFragment_GeneratedInjector;
import com.calrolor.android.ui.dtmtv.TvViewModel_HiltModules;
import com.calrolor.android.ui.event.EventDetailFragment_GeneratedInjector;
import com.calrolor.android.ui.event.EventFragment_GeneratedInjector;
import com.calrolor.android.ui.event.EventViewModel_HiltModules;
import com.calrolor.android.ui.event.timetable.TimeTableFragment_GeneratedInjector;
import com.calrolor.android.ui.home.HomeFragment_GeneratedInjector;
import com.calrolor.android.ui.home.HomeViewModel_HiltModules;
import com.calrolor.android.ui.home.news.NewsDetailFragment_GeneratedInjector;
import com.calrolor.android.ui.home.news.NewsFragment_GeneratedInjector;
import com.calrolor.android.ui.home.news.NewsViewModel_HiltModules;
import com.calrolor.android.ui.home.partner.PartnerFragment_GeneratedInjector;
import com.calrolor.android.ui.home.partner.PartnerViewModel_HiltModules;
import com.calrolor.android.ui.home.stage.StageFragment_GeneratedInjector;
import com.calrolor.android.ui.home.stage.StageViewModel_HiltModules;
import com.calrolor.android.ui.more.ImprintFragment_GeneratedInjector;
import com.calrolor.android.ui.more.LegalViewModel_HiltModules;
import com.calrolor.android.ui.more.MoreFragment_GeneratedInjector;
import com.calrolor.android.ui.mydtm.MyDtmFragment_GeneratedInjector;
import com.calrolor.android.ui.mydtm.PersonalizeFragment_GeneratedInjector;
import com.calrolor.android.ui.mydtm.PreferenceViewModel_HiltModules;
import com.calrolor.android.ui.mydtm.PreferencesFragment_GeneratedInjector;
import com.calrolor.android.ui.mydtm.QuestionFragment_GeneratedInjector;
import com.calrolor.android.ui.season.EventGridFragment_GeneratedInjector;
import com.calrolor.android.ui.season.SeasonFragment_GeneratedInjector;
import com.calrolor.android.ui.season.driver.DriverDetailFragment_GeneratedInjector;
import com.calrolor.android.ui.season.driver.DriversGridFragment_GeneratedInjector;
import com.calrolor.android.ui.season.driver.DriversViewModel_HiltModules;
import com.calrolor.android.ui.season.prov.ProvStandingsViewModel_HiltModules;
import com.calrolor.android.ui.season.prov.ProvStatsFragment_GeneratedInjector;
import com.calrolor.android.ui.season.result.ResultLinkFragment_GeneratedInjector;
import com.calrolor.android.ui.standings.StandingsFragment_GeneratedInjector;
import com.calrolor.android.ui.standings.StandingsViewModel_HiltModules;
import com.calrolor.android.ui.standings.StatsFragment_GeneratedInjector;
import com.calrolor.android.ui.startup.StartActivity_GeneratedInjector;
import com.calrolor.android.ui.startup.onboarding.Slide3_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * A collection of the generated Hilt components, that can be used as EntryPoints. To find the
 * generated Component for a specific library android class, you can find the type in the list
 * below and follow the link to its JavaDoc: <ul> <li>{@link
 * dagger.hilt.android.components.ActivityComponent}: {@link ActivityC} </li> <li>{@link
 * dagger.hilt.android.components.ActivityRetainedComponent}: {@link ActivityRetainedC}</li> <li>
 * {@link dagger.hilt.android.components.FragmentComponent}: {@link FragmentC}</li> <li>{@link
 * dagger.hilt.android.components.ServiceComponent}: {@link ServiceC}</li> <li>{@link
 * dagger.hilt.android.components.ViewComponent}: {@link ViewC}</li> <li>{@link
 * dagger.hilt.android.components.ViewWithFragmentComponent}: {@link ViewWithFragmentC}</li> </ul>
 */
public final class DtmApp_HiltComponents {
  /**
   * Private so the holder is never instantiated; only its nested types are used.
   */
  private DtmApp_HiltComponents() {
  }

  /**
   * Leaf of the fragment branch, built from FragmentC through ViewWithFragmentCBuilderModule, for
   * views tied to a fragment; it installs no modules, so it only adds view scope over what the
   * fragment chain already provides.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * ViewWithFragmentCBuilderModule binds this builder to ViewWithFragmentComponentBuilder, so
     * view component managers can create the component without naming this class.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Built per fragment from ActivityC; implementing each fragment's injector interface gives one
   * component an inject method for every one of them, so a new fragment needs its injector added
   * here. Installing ViewWithFragmentCBuilderModule makes ViewWithFragmentC its child, and the
   * builder entry point lets views inside the fragment reach that builder.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements LiveFragment_GeneratedInjector, TvFragment_GeneratedInjector, EventDetailFragment_GeneratedInjector, EventFragment_GeneratedInjector, TimeTableFragment_GeneratedInjector, HomeFragment_GeneratedInjector, NewsDetailFragment_GeneratedInjector, NewsFragment_GeneratedInjector, PartnerFragment_GeneratedInjector, StageFragment_GeneratedInjector, ImprintFragment_GeneratedInjector, MoreFragment_GeneratedInjector, MyDtmFragment_GeneratedInjector, PersonalizeFragment_GeneratedInjector, PreferencesFragment_GeneratedInjector, QuestionFragment_GeneratedInjector, EventGridFragment_GeneratedInjector, SeasonFragment_GeneratedInjector, DriverDetailFragment_GeneratedInjector, DriversGridFragment_GeneratedInjector, ProvStatsFragment_GeneratedInjector, ResultLinkFragment_GeneratedInjector, StandingsFragment_GeneratedInjector, StatsFragment_GeneratedInjector, Slide3_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * FragmentCBuilderModule, installed in ActivityC, binds this as FragmentComponentBuilder, and
     * the fragment component manager obtains it through ActivityC's
     * FragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC for views not tied to a fragment; it shares the ViewScoped annotation with
   * ViewWithFragmentC but sits on the activity branch, so fragment-scoped objects are out of its
   * reach.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Exposed as ViewComponentBuilder by ViewCBuilderModule and reached through ActivityC's
     * ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds the bindings used to build view models; each BindsModule listed here pairs with the
   * KeyModule of the same view model in ActivityRetainedC, so both lists must change together when
   * a view model is added or removed. As a child of ActivityRetainedC it can use retained-scope
   * and singleton objects, and the view model factory reaches these bindings through
   * ViewModelFactoriesEntryPoint.
   */
  @Subcomponent(
      modules = {
          DriversViewModel_HiltModules.BindsModule.class,
          EventViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LegalViewModel_HiltModules.BindsModule.class,
          NewsViewModel_HiltModules.BindsModule.class,
          PartnerViewModel_HiltModules.BindsModule.class,
          PreferenceViewModel_HiltModules.BindsModule.class,
          ProvStandingsViewModel_HiltModules.BindsModule.class,
          StageViewModel_HiltModules.BindsModule.class,
          StandingsViewModel_HiltModules.BindsModule.class,
          TvViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // ViewModelCBuilderModule, installed in ActivityRetainedC, binds this as
    // ViewModelComponentBuilder, so each view model component is built from a retained component.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Built per activity from ActivityRetainedC; it injects MainActivity and StartActivity and,
   * through its two builder modules, owns the builders for FragmentC and ViewC, so fragments and
   * plain views are built beneath it. The view model entry points supply the activity's default
   * view model factory.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, StartActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // ActivityCBuilderModule binds this as ActivityComponentBuilder, and the activity component
    // manager fetches it through ActivityRetainedC's ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Sits between the singleton root and each activity and is the parent of both ActivityC and
   * ViewModelC, so activities and view models share anything scoped here. The KeyModule entries
   * name the view models that exist, while their matching BindsModule entries live in ViewModelC;
   * the lifecycle module and entry point expose the retained lifecycle.
   */
  @Subcomponent(
      modules = {
          DriversViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          EventViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LegalViewModel_HiltModules.KeyModule.class,
          NewsViewModel_HiltModules.KeyModule.class,
          PartnerViewModel_HiltModules.KeyModule.class,
          PreferenceViewModel_HiltModules.KeyModule.class,
          ProvStandingsViewModel_HiltModules.KeyModule.class,
          StageViewModel_HiltModules.KeyModule.class,
          StandingsViewModel_HiltModules.KeyModule.class,
          TvViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // ActivityRetainedCBuilderModule, installed in SingletonC, binds this as
    // ActivityRetainedComponentBuilder, reached through SingletonC's
    // ActivityRetainedComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC for services; it installs no modules and implements no injector, so it
   * only offers singleton bindings under the service scope.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * ServiceCBuilderModule binds this as ServiceComponentBuilder, and the service component
     * manager gets it through SingletonC's ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root component with no parent; AuthModule and NetworkModule supply the app's own singleton
   * bindings and ApplicationContextModule the application context. It injects DtmApp, and its two
   * builder modules make ActivityRetainedC and ServiceC its direct children, so every other
   * component descends from it.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          AuthModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements DtmApp_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Attaches ViewWithFragmentC to whichever component installs this module, here FragmentC.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Lets callers request the library builder type and receive this component's own Builder;
     * without it the generic type would have no binding.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, which makes FragmentC its child.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Maps FragmentComponentBuilder to FragmentC.Builder for the fragment component manager.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, which makes ViewC its child.
   */
  @Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Maps ViewComponentBuilder to ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so view model components hang off the retained component
   * rather than an activity.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Maps ViewModelComponentBuilder to ViewModelC.Builder for view model creation.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, which makes ActivityC its child.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Maps ActivityComponentBuilder to ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, which makes ActivityRetainedC its child.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Maps ActivityRetainedComponentBuilder to ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, which makes ServiceC its child.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Maps ServiceComponentBuilder to ServiceC.Builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
