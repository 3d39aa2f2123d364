/*
 * Declares the Dagger component tree Hilt uses for this app: a root component, SingletonC, and
 * seven subcomponents. The parent-child links come from the small modules at the end of the class.
 * Each names one subcomponent in its subcomponents attribute and binds that subcomponent's Builder
 * to a Hilt builder type, and the component that installs the module becomes the parent. Following
 * those installs gives SingletonC over ServiceC and ActivityRetainedC, ActivityRetainedC over
 * ActivityC and ViewModelC, ActivityC over FragmentC and ViewC, and FragmentC over
 * ViewWithFragmentC. A child is built only from an existing parent instance, so each level depends
 * on the one above it.
 */
package saldo.receiptscanner.app;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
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
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import saldo.receiptscanner.app.data.image_storage.UploadImageWorker_HiltModule;
import saldo.receiptscanner.app.data.workers.SyncWorker_HiltModule;
import saldo.receiptscanner.app.di.modules.AnalyticsModule;
import saldo.receiptscanner.app.di.modules.ApiModule;
import saldo.receiptscanner.app.di.modules.AuthModules;
import saldo.receiptscanner.app.di.modules.DatabaseModule;
import saldo.receiptscanner.app.di.modules.PermissionHelperModule;
import saldo.receiptscanner.app.di.modules.RepositoryModule;
import saldo.receiptscanner.app.di.modules.ReviewModule;
import saldo.receiptscanner.app.di.modules.SyncStorageModule;
import saldo.receiptscanner.app.di.modules.SystemModule;
import saldo.receiptscanner.app.di.modules.UtilsModule;
import saldo.receiptscanner.app.ui.MainActivityViewModel_HiltModules;
import saldo.receiptscanner.app.ui.MainActivity_GeneratedInjector;
import saldo.receiptscanner.app.ui.auth.AuthFragment_GeneratedInjector;
import saldo.receiptscanner.app.ui.auth.AuthViewModel_HiltModules;
import saldo.receiptscanner.app.ui.deduction.DeductionDialog_GeneratedInjector;
import saldo.receiptscanner.app.ui.main.MainFragment_GeneratedInjector;
import saldo.receiptscanner.app.ui.main.MainViewModel_HiltModules;
import saldo.receiptscanner.app.ui.main.expense.ExpenseDetailsFragment_GeneratedInjector;
import saldo.receiptscanner.app.ui.main.expense.ExpenseDetailsViewModel_HiltModules;
import saldo.receiptscanner.app.ui.main.expense.select_category.SelectCategoryFragment_GeneratedInjector;
import saldo.receiptscanner.app.ui.main.expense.select_category.SelectCategoryViewModel_HiltModules;
import saldo.receiptscanner.app.ui.main.expense.select_currency.SelectCurrencyFragment_GeneratedInjector;
import saldo.receiptscanner.app.ui.main.expense.select_currency.SelectCurrencyViewModel_HiltModules;
import saldo.receiptscanner.app.ui.main.expenses.ExpensesFragment_GeneratedInjector;
import saldo.receiptscanner.app.ui.main.expenses.ExpensesViewModel_HiltModules;
import saldo.receiptscanner.app.ui.main.expenses.expense_action.ExpenseActionDialog_GeneratedInjector;
import saldo.receiptscanner.app.ui.main.expenses.expense_action.ExpenseActionViewModel_HiltModules;
import saldo.receiptscanner.app.ui.main.expenses.items.ItemsFragment_GeneratedInjector;
import saldo.receiptscanner.app.ui.main.expenses.items.ItemsViewModel_HiltModules;
import saldo.receiptscanner.app.ui.main.expenses.items.item.ItemFragment_GeneratedInjector;
import saldo.receiptscanner.app.ui.main.expenses.items.item.ItemViewModel_HiltModules;
import saldo.receiptscanner.app.ui.main.expenses.tags.TagsFragment_GeneratedInjector;
import saldo.receiptscanner.app.ui.main.expenses.tags.TagsViewModel_HiltModules;
import saldo.receiptscanner.app.ui.main.expenses.tags.tag.TagDialog_GeneratedInjector;
import saldo.receiptscanner.app.ui.main.expenses.tags.tag.TagViewModel_HiltModules;
import saldo.receiptscanner.app.ui.main.more.MoreFragment_GeneratedInjector;
import saldo.receiptscanner.app.ui.main.more.MoreViewModel_HiltModules;
import saldo.receiptscanner.app.ui.main.more.categories.CategoriesListFragment_GeneratedInjector;
import saldo.receiptscanner.app.ui.main.more.categories.CategoriesListViewModel_HiltModules;
import saldo.receiptscanner.app.ui.main.more.categories.edit.EditCategoryFragment_GeneratedInjector;
import saldo.receiptscanner.app.ui.main.more.categories.edit.EditCategoryViewModel_HiltModules;
import saldo.receiptscanner.app.ui.main.more.currencies.CurrencyListFragment_GeneratedInjector;
import saldo.receiptscanner.app.ui.main.more.currencies.CurrencyViewModel_HiltModules;
import saldo.receiptscanner.app.ui.main.more.more_apps.SaldoAppFragment_GeneratedInjector;
import saldo.receiptscanner.app.ui.main.more.more_apps.SaldoAppViewModel_HiltModules;
import saldo.receiptscanner.app.ui.main.more.theme.SelectThemeDialog_GeneratedInjector;
import saldo.receiptscanner.app.ui.main.more.theme.SelectThemeViewModel_HiltModules;
import saldo.receiptscanner.app.ui.main.report.ReportDetailsFragment_GeneratedInjector;
import saldo.receiptscanner.app.ui.main.report.ReportDetailsViewModel_HiltModules;
import saldo.receiptscanner.app.ui.main.report.edit_expense.EditReportExpenseViewModel_HiltModules;
import saldo.receiptscanner.app.ui.main.report.preview.ReportPreviewFragment_GeneratedInjector;
import saldo.receiptscanner.app.ui.main.report.preview.ReportPreviewViewModel_HiltModules;
import saldo.receiptscanner.app.ui.main.report.select_expense.SelectExpenseFragment_GeneratedInjector;
import saldo.receiptscanner.app.ui.main.report.select_expense.SelectExpenseViewModel_HiltModules;
import saldo.receiptscanner.app.ui.main.reports.ReportsFragment_GeneratedInjector;
import saldo.receiptscanner.app.ui.main.reports.ReportsViewModel_HiltModules;
import saldo.receiptscanner.app.ui.main.reports.report_action.ReportActionDialog_GeneratedInjector;
import saldo.receiptscanner.app.ui.main.reports.report_action.ReportActionViewModel_HiltModules;
import saldo.receiptscanner.app.ui.main.scanner.ScannerFragment_GeneratedInjector;
import saldo.receiptscanner.app.ui.main.scanner.ScannerViewModel_HiltModules;
import saldo.receiptscanner.app.ui.onboarding.v2.select_receipt_flow.IntroSelectReceiptFlowFragment_GeneratedInjector;
import saldo.receiptscanner.app.ui.onboarding.v2.select_receipt_flow.IntroSelectReceiptFlowViewModel_HiltModules;
import saldo.receiptscanner.app.ui.onboarding.v2.select_receipt_sample.IntroSelectReceiptSampleFragment_GeneratedInjector;
import saldo.receiptscanner.app.ui.onboarding.v2.select_receipt_sample.IntroSelectReceiptSampleViewModel_HiltModules;
import saldo.receiptscanner.app.ui.onboarding.v2.take_receipt_photo.IntroTakeReceiptPhotoFragment_GeneratedInjector;
import saldo.receiptscanner.app.ui.onboarding.v2.take_receipt_photo.IntroTakeReceiptPhotoViewModel_HiltModules;
import saldo.receiptscanner.app.ui.onboarding.v2.welcome1.IntroWelcome1Fragment_GeneratedInjector;
import saldo.receiptscanner.app.ui.onboarding.v2.welcome1.IntroWelcome1ViewModel_HiltModules;
import saldo.receiptscanner.app.ui.onboarding.v2.welcome2.IntroWelcome2Fragment_GeneratedInjector;
import saldo.receiptscanner.app.ui.onboarding.v2.welcome2.IntroWelcome2ViewModel_HiltModules;
import saldo.receiptscanner.app.ui.onboarding.v2.welcome3.IntroWelcome3Fragment_GeneratedInjector;
import saldo.receiptscanner.app.ui.onboarding.v2.welcome3.IntroWelcome3ViewModel_HiltModules;
import saldo.receiptscanner.app.ui.onboarding.v2.welcome4.IntroWelcome4Fragment_GeneratedInjector;
import saldo.receiptscanner.app.ui.onboarding.v2.welcome4.IntroWelcome4ViewModel_HiltModules;
import saldo.receiptscanner.app.ui.paywall.PaywallFragment_GeneratedInjector;
import saldo.receiptscanner.app.ui.paywall.PaywallViewModel_HiltModules;
import saldo.receiptscanner.app.ui.splash.GlobalSplashViewModel_HiltModules;
import saldo.receiptscanner.app.ui.splash.SplashFragment_GeneratedInjector;
import saldo.receiptscanner.app.ui.splash.first_scan.FirstScanFragment_GeneratedInjector;
import saldo.receiptscanner.app.ui.splash.first_scan.FirstScanViewModel_HiltModules;
import saldo.receiptscanner.app.ui.splash.onboarding.OnboardingFragment_GeneratedInjector;
import saldo.receiptscanner.app.ui.splash.onboarding.OnboardingViewModel_HiltModules;
import saldo.receiptscanner.app.ui.workers.ClearTempPdfWorker_HiltModule;

public final class ExpenseTrackerApp_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated. All nested types are static,
   * so they are used without any instance of it.
   */
  private ExpenseTrackerApp_HiltComponents() {
  }

  /**
   * A component whose lifetime is the life of the application.
   */
  @Singleton
  @Component(
      modules = {
          AnalyticsModule.class,
          ApiModule.class,
          ApplicationContextModule.class,
          AuthModules.class,
          ClearTempPdfWorker_HiltModule.class,
          DatabaseModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          PermissionHelperModule.class,
          RepositoryModule.class,
          ReviewModule.class,
          SyncStorageModule.class,
          SyncWorker_HiltModule.class,
          SystemModule.class,
          UploadImageWorker_HiltModule.class,
          UtilsModule.class
      }
  )
  public abstract static class SingletonC implements ExpenseTrackerApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * A component whose lifetime is the life of the service.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Dagger implements this builder. ServiceCBuilderModule binds it as ServiceComponentBuilder,
     * and SingletonC implements ServiceComponentManager.ServiceComponentBuilderEntryPoint to
     * expose it. ServiceC lists no modules, so everything it provides comes from SingletonC's
     * graph or from instances passed in through this builder.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the view model.
   */
  @Subcomponent(
      modules = {
          AuthViewModel_HiltModules.BindsModule.class,
          CategoriesListViewModel_HiltModules.BindsModule.class,
          CurrencyViewModel_HiltModules.BindsModule.class,
          EditCategoryViewModel_HiltModules.BindsModule.class,
          EditReportExpenseViewModel_HiltModules.BindsModule.class,
          ExpenseActionViewModel_HiltModules.BindsModule.class,
          ExpenseDetailsViewModel_HiltModules.BindsModule.class,
          ExpensesViewModel_HiltModules.BindsModule.class,
          FirstScanViewModel_HiltModules.BindsModule.class,
          GlobalSplashViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          IntroSelectReceiptFlowViewModel_HiltModules.BindsModule.class,
          IntroSelectReceiptSampleViewModel_HiltModules.BindsModule.class,
          IntroTakeReceiptPhotoViewModel_HiltModules.BindsModule.class,
          IntroWelcome1ViewModel_HiltModules.BindsModule.class,
          IntroWelcome2ViewModel_HiltModules.BindsModule.class,
          IntroWelcome3ViewModel_HiltModules.BindsModule.class,
          IntroWelcome4ViewModel_HiltModules.BindsModule.class,
          ItemViewModel_HiltModules.BindsModule.class,
          ItemsViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MoreViewModel_HiltModules.BindsModule.class,
          OnboardingViewModel_HiltModules.BindsModule.class,
          PaywallViewModel_HiltModules.BindsModule.class,
          ReportActionViewModel_HiltModules.BindsModule.class,
          ReportDetailsViewModel_HiltModules.BindsModule.class,
          ReportPreviewViewModel_HiltModules.BindsModule.class,
          ReportsViewModel_HiltModules.BindsModule.class,
          SaldoAppViewModel_HiltModules.BindsModule.class,
          ScannerViewModel_HiltModules.BindsModule.class,
          SelectCategoryViewModel_HiltModules.BindsModule.class,
          SelectCurrencyViewModel_HiltModules.BindsModule.class,
          SelectExpenseViewModel_HiltModules.BindsModule.class,
          SelectThemeViewModel_HiltModules.BindsModule.class,
          TagViewModel_HiltModules.BindsModule.class,
          TagsViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ViewModelC installs the BindsModule of each of 36 view models plus the HiltViewModelFactory
    // wrapper module. The KeyModule of each of those same view models sits one level up in
    // ActivityRetainedC, and the two lists name the same 36. ViewModelCBuilderModule is installed
    // in ActivityRetainedC, not ActivityC. As a result, a ViewModelC can use
    // @ActivityRetainedScoped and @Singleton bindings but never sees activity-level ones.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity retained component.
   */
  @ActivityRetainedScoped
  @Subcomponent(
      modules = {
          AuthViewModel_HiltModules.KeyModule.class,
          CategoriesListViewModel_HiltModules.KeyModule.class,
          CurrencyViewModel_HiltModules.KeyModule.class,
          EditCategoryViewModel_HiltModules.KeyModule.class,
          EditReportExpenseViewModel_HiltModules.KeyModule.class,
          ExpenseActionViewModel_HiltModules.KeyModule.class,
          ExpenseDetailsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ExpensesViewModel_HiltModules.KeyModule.class,
          FirstScanViewModel_HiltModules.KeyModule.class,
          GlobalSplashViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          IntroSelectReceiptFlowViewModel_HiltModules.KeyModule.class,
          IntroSelectReceiptSampleViewModel_HiltModules.KeyModule.class,
          IntroTakeReceiptPhotoViewModel_HiltModules.KeyModule.class,
          IntroWelcome1ViewModel_HiltModules.KeyModule.class,
          IntroWelcome2ViewModel_HiltModules.KeyModule.class,
          IntroWelcome3ViewModel_HiltModules.KeyModule.class,
          IntroWelcome4ViewModel_HiltModules.KeyModule.class,
          ItemViewModel_HiltModules.KeyModule.class,
          ItemsViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MoreViewModel_HiltModules.KeyModule.class,
          OnboardingViewModel_HiltModules.KeyModule.class,
          PaywallViewModel_HiltModules.KeyModule.class,
          ReportActionViewModel_HiltModules.KeyModule.class,
          ReportDetailsViewModel_HiltModules.KeyModule.class,
          ReportPreviewViewModel_HiltModules.KeyModule.class,
          ReportsViewModel_HiltModules.KeyModule.class,
          SaldoAppViewModel_HiltModules.KeyModule.class,
          ScannerViewModel_HiltModules.KeyModule.class,
          SelectCategoryViewModel_HiltModules.KeyModule.class,
          SelectCurrencyViewModel_HiltModules.KeyModule.class,
          SelectExpenseViewModel_HiltModules.KeyModule.class,
          SelectThemeViewModel_HiltModules.KeyModule.class,
          TagViewModel_HiltModules.KeyModule.class,
          TagsViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // ActivityRetainedC installs the two builder modules for ActivityC and ViewModelC, so it is
    // the parent of both. Bindings marked @ActivityRetainedScoped exist once per instance of this
    // component, so an ActivityC and a ViewModelC built from the same instance share them. Its own
    // builder is bound as ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule,
    // which is installed in SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent, MainActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityC is the only component here that implements MainActivity_GeneratedInjector. It also
    // implements the activity-side default view model factory entry points. Installing
    // FragmentCBuilderModule and ViewCBuilderModule makes FragmentC and ViewC its children. Both
    // of them therefore see ActivityC's bindings along with those of ActivityRetainedC and
    // SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the view.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * ViewC is built from an ActivityC through ViewCBuilderModule and has no modules of its own. A
     * view using it sees activity, retained and singleton bindings but nothing from a fragment.
     * ViewWithFragmentC, which sits under FragmentC, is the view-level component that does see
     * fragment bindings.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the fragment.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent, AuthFragment_GeneratedInjector,
      DeductionDialog_GeneratedInjector, MainFragment_GeneratedInjector,
      ExpenseDetailsFragment_GeneratedInjector, SelectCategoryFragment_GeneratedInjector,
      SelectCurrencyFragment_GeneratedInjector, ExpensesFragment_GeneratedInjector,
      ExpenseActionDialog_GeneratedInjector, ItemsFragment_GeneratedInjector,
      ItemFragment_GeneratedInjector, TagsFragment_GeneratedInjector,
      TagDialog_GeneratedInjector, MoreFragment_GeneratedInjector,
      CategoriesListFragment_GeneratedInjector, EditCategoryFragment_GeneratedInjector,
      CurrencyListFragment_GeneratedInjector, SaldoAppFragment_GeneratedInjector,
      SelectThemeDialog_GeneratedInjector, ReportDetailsFragment_GeneratedInjector,
      ReportPreviewFragment_GeneratedInjector, SelectExpenseFragment_GeneratedInjector,
      ReportsFragment_GeneratedInjector, ReportActionDialog_GeneratedInjector,
      ScannerFragment_GeneratedInjector, IntroSelectReceiptFlowFragment_GeneratedInjector,
      IntroSelectReceiptSampleFragment_GeneratedInjector,
      IntroTakeReceiptPhotoFragment_GeneratedInjector, IntroWelcome1Fragment_GeneratedInjector,
      IntroWelcome2Fragment_GeneratedInjector, IntroWelcome3Fragment_GeneratedInjector,
      IntroWelcome4Fragment_GeneratedInjector, PaywallFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector, FirstScanFragment_GeneratedInjector,
      OnboardingFragment_GeneratedInjector, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // FragmentC implements the injector interfaces of all 35 fragments and dialogs listed, so one
    // component type serves every one of those screens. It also carries the fragment-side default
    // view model factory entry point. Each FragmentC is built from an ActivityC, so a fragment
    // sees its activity component's bindings and everything above them.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the fragment's view and the fragment.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * ViewWithFragmentC is built from a FragmentC through ViewWithFragmentCBuilderModule and has
     * no modules of its own. It gives a view the fragment's bindings together with everything
     * above them, which ViewC cannot do because it hangs off ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * This module is installed only in SingletonC, which is what makes ServiceC its child. Its
   * subcomponents attribute also lets Dagger supply ServiceC.Builder inside SingletonC's graph.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC.Builder under the ServiceComponentBuilder type. Without this binding, any
     * request for ServiceComponentBuilder in SingletonC's graph would be a missing binding, which
     * Dagger reports when it builds the graph.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * ActivityRetainedC implements ActivityComponentManager.ActivityComponentBuilderEntryPoint, so
     * the builder bound here as ActivityComponentBuilder is reached through a retained component
     * instance.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * This module is also installed in ActivityRetainedC, which makes ViewModelC a sibling of
   * ActivityC. A view model's graph includes retained and singleton bindings but none from
   * ActivityC or its children.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Binds ViewModelC.Builder as ViewModelComponentBuilder. The builder can then be requested in
     * ActivityRetainedC's graph by that Hilt type rather than by ViewModelC's nested type.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * This module is installed only in ActivityC, so each ViewC is built from an activity component
   * and inherits its bindings. No fragment-level component installs it.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Pairs with ViewComponentManager.ViewComponentBuilderEntryPoint on ActivityC, which is where
     * the ViewComponentBuilder bound here is reached.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * This module is installed only in ActivityC, so every FragmentC is a child of an activity
   * component. This is the link that gives the 35 fragment and dialog injectors access to
   * activity-level and higher bindings.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Binds FragmentC.Builder as FragmentComponentBuilder. ActivityC implements
     * FragmentComponentManager.FragmentComponentBuilderEntryPoint, which pairs this binding with
     * an interface on the parent that holds it.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * This module is installed only in FragmentC, so that is the one place a ViewWithFragmentC can
   * be built from.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Binds ViewWithFragmentC.Builder as ViewWithFragmentComponentBuilder. It matches the
     * ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements, completing the deepest
     * link of the tree.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
