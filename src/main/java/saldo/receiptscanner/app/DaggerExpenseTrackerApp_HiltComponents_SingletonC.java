/*
 * Builds and holds the app's whole object graph as a tree of nested components. One SingletonCImpl
 * comes from Builder, and ActivityRetainedCImpl, ActivityCImpl, FragmentCImpl, the two view
 * components, ViewModelCImpl and ServiceCImpl are derived from it, each keeping references to its
 * ancestors so it can reach their bindings. Long-lived objects such as repositories, the Database,
 * network controllers and AnalyticsCore sit in SingletonCImpl behind memoizing providers, so every
 * child component and worker sees one instance per graph. Use cases, formatters and adapters are
 * built by private factory methods on every call, mostly as thin wrappers around those shared
 * instances. Each component's SwitchingProvider maps an integer id to one constructor call;
 * ViewModelCImpl publishes 36 ViewModel providers keyed by class name, and SingletonCImpl hands
 * three worker factories to a HiltWorkerFactory.
 */
package saldo.receiptscanner.app;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.android.play.core.review.ReviewManager;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.braterel.core.analytics.AnalyticsCore;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import saldo.auth.api.controllers.SupportEmailController;
import saldo.auth.modules.AccountingEntitiesModule;
import saldo.auth.modules.AuthModule;
import saldo.auth.modules.CommonModule;
import saldo.auth.modules.PurchaseModule;
import saldo.auth.sync.SyncStorage;
import saldo.receiptscanner.app.data.db.Database;
import saldo.receiptscanner.app.data.db.DatabaseFactory;
import saldo.receiptscanner.app.data.db.LocalStorageRS;
import saldo.receiptscanner.app.data.db.dao.CategoriesDao;
import saldo.receiptscanner.app.data.db.dao.ExpensesDao;
import saldo.receiptscanner.app.data.db.dao.FilesDao;
import saldo.receiptscanner.app.data.db.dao.ReportsDao;
import saldo.receiptscanner.app.data.image_storage.ImagesRepositoryImpl;
import saldo.receiptscanner.app.data.image_storage.UploadImageWorker;
import saldo.receiptscanner.app.data.image_storage.UploadImageWorker_AssistedFactory;
import saldo.receiptscanner.app.data.network.api.cloud.SyncApi;
import saldo.receiptscanner.app.data.network.api.cloud.SyncController;
import saldo.receiptscanner.app.data.network.api.currencies.CurrenciesApi;
import saldo.receiptscanner.app.data.network.api.currencies.CurrenciesService;
import saldo.receiptscanner.app.data.network.api.fileupload.FileUploadApi;
import saldo.receiptscanner.app.data.network.api.fileupload.FileUploadService;
import saldo.receiptscanner.app.data.network.api.support_email.SupportEmailApi;
import saldo.receiptscanner.app.data.network.api.tags.TagsApi;
import saldo.receiptscanner.app.data.network.api.tags.TagsController;
import saldo.receiptscanner.app.data.network.rs_sync.CategoriesSyncRepository;
import saldo.receiptscanner.app.data.network.rs_sync.ExpensesSyncRepository;
import saldo.receiptscanner.app.data.network.rs_sync.ReportsSyncRepository;
import saldo.receiptscanner.app.data.repositories.AccountRepositoryImpl;
import saldo.receiptscanner.app.data.repositories.CategoriesRepositoryImpl;
import saldo.receiptscanner.app.data.repositories.CurrenciesRepositoryImpl;
import saldo.receiptscanner.app.data.repositories.ExpenseRepositoryImpl;
import saldo.receiptscanner.app.data.repositories.RemoteConfigRepositoryImpl;
import saldo.receiptscanner.app.data.repositories.ReportsRepositoryImpl;
import saldo.receiptscanner.app.data.workers.SyncWorker;
import saldo.receiptscanner.app.data.workers.SyncWorker_AssistedFactory;
import saldo.receiptscanner.app.di.modules.AnalyticsModule_ProvideAnalyticsServiceFactory;
import saldo.receiptscanner.app.di.modules.ApiModule_ProvideCloudServiceFactory;
import saldo.receiptscanner.app.di.modules.ApiModule_ProvideCurrenciesServiceFactory;
import saldo.receiptscanner.app.di.modules.ApiModule_ProvideFileUploadServiceFactory;
import saldo.receiptscanner.app.di.modules.ApiModule_ProvideSupportEmailControllerFactory;
import saldo.receiptscanner.app.di.modules.ApiModule_ProvideTagsControllerFactory;
import saldo.receiptscanner.app.di.modules.AuthModules_ProvideAccountingEntitiesModuleFactory;
import saldo.receiptscanner.app.di.modules.AuthModules_ProvideAuthModuleFactory;
import saldo.receiptscanner.app.di.modules.AuthModules_ProvideCommonModuleFactory;
import saldo.receiptscanner.app.di.modules.AuthModules_ProvidePurchaseModuleFactory;
import saldo.receiptscanner.app.di.modules.DatabaseModule_ProvideCategoriesDaoFactory;
import saldo.receiptscanner.app.di.modules.DatabaseModule_ProvideDatabaseFactory;
import saldo.receiptscanner.app.di.modules.DatabaseModule_ProvideDatabaseFactoryFactory;
import saldo.receiptscanner.app.di.modules.DatabaseModule_ProvideFilesDaoFactory;
import saldo.receiptscanner.app.di.modules.DatabaseModule_ProvideReceiptsDaoFactory;
import saldo.receiptscanner.app.di.modules.DatabaseModule_ProvideReportsDaoFactory;
import saldo.receiptscanner.app.di.modules.PermissionHelperModule_ProvidePermissionHelperFactory;
import saldo.receiptscanner.app.di.modules.RepositoryModule_ProvideAccountRepositoryFactory;
import saldo.receiptscanner.app.di.modules.RepositoryModule_ProvideCategoriesRepositoryFactory;
import saldo.receiptscanner.app.di.modules.RepositoryModule_ProvideCurrenciesRepositoryImplFactory;
import saldo.receiptscanner.app.di.modules.RepositoryModule_ProvideImageRepositoryFactory;
import saldo.receiptscanner.app.di.modules.RepositoryModule_ProvideReceiptRepositoryFactory;
import saldo.receiptscanner.app.di.modules.RepositoryModule_ProvideRemoteConfigRepositoryFactory;
import saldo.receiptscanner.app.di.modules.RepositoryModule_ProvideReportsRepositoryFactory;
import saldo.receiptscanner.app.di.modules.ReviewModule_ProvideReviewManagerFactory;
import saldo.receiptscanner.app.di.modules.SyncStorageModule_ProvideSyncStorageFactory;
import saldo.receiptscanner.app.di.modules.SystemModule_ProvideLocalBroadcastManagerFactory;
import saldo.receiptscanner.app.di.modules.UtilsModule_ProvideLocalStorageFactory;
import saldo.receiptscanner.app.domain.interfaces.AccountRepository;
import saldo.receiptscanner.app.domain.interfaces.CategoriesRepository;
import saldo.receiptscanner.app.domain.interfaces.CurrenciesRepository;
import saldo.receiptscanner.app.domain.interfaces.ExpenseRepository;
import saldo.receiptscanner.app.domain.interfaces.ImagesRepository;
import saldo.receiptscanner.app.domain.interfaces.RemoteConfigRepository;
import saldo.receiptscanner.app.domain.interfaces.ReportsRepository;
import saldo.receiptscanner.app.domain.usecase.account.CanCreateNewExpense;
import saldo.receiptscanner.app.domain.usecase.account.CanCreateNewReport;
import saldo.receiptscanner.app.domain.usecase.account.CanPreviewReport;
import saldo.receiptscanner.app.domain.usecase.account.CanSaveExpense;
import saldo.receiptscanner.app.domain.usecase.account.CanSaveReport;
import saldo.receiptscanner.app.domain.usecase.account.CanSendReport;
import saldo.receiptscanner.app.domain.usecase.account.DeleteAccount;
import saldo.receiptscanner.app.domain.usecase.account.DeleteAllLocalData;
import saldo.receiptscanner.app.domain.usecase.account.GetAccountChanges;
import saldo.receiptscanner.app.domain.usecase.account.GetCurrency;
import saldo.receiptscanner.app.domain.usecase.account.GetCurrencyByLocale;
import saldo.receiptscanner.app.domain.usecase.account.GetCurrencyList;
import saldo.receiptscanner.app.domain.usecase.account.GetReportsCounter;
import saldo.receiptscanner.app.domain.usecase.account.GetSubsDeductionStatus;
import saldo.receiptscanner.app.domain.usecase.account.GetTheme;
import saldo.receiptscanner.app.domain.usecase.account.GetThemeName;
import saldo.receiptscanner.app.domain.usecase.account.InstallReferrer;
import saldo.receiptscanner.app.domain.usecase.account.IsPremiumUser;
import saldo.receiptscanner.app.domain.usecase.account.SendUserProperties;
import saldo.receiptscanner.app.domain.usecase.account.UpdateCurrency;
import saldo.receiptscanner.app.domain.usecase.account.UpdatePurposeReason;
import saldo.receiptscanner.app.domain.usecase.account.UpdateTheme;
import saldo.receiptscanner.app.domain.usecase.accounting_entities.PrepareSingleAccountingEntity;
import saldo.receiptscanner.app.domain.usecase.auth.AuthStateLiveData;
import saldo.receiptscanner.app.domain.usecase.auth.SignOut;
import saldo.receiptscanner.app.domain.usecase.categories.CreateNewCategory;
import saldo.receiptscanner.app.domain.usecase.categories.DeleteCategory;
import saldo.receiptscanner.app.domain.usecase.categories.GetCategories;
import saldo.receiptscanner.app.domain.usecase.categories.GetCategoriesUpdates;
import saldo.receiptscanner.app.domain.usecase.categories.SaveCategory;
import saldo.receiptscanner.app.domain.usecase.categories.SearchCategoriesUpdates;
import saldo.receiptscanner.app.domain.usecase.converter.ConvertAmount;
import saldo.receiptscanner.app.domain.usecase.converter.ConvertFromBaseCurrency;
import saldo.receiptscanner.app.domain.usecase.converter.ConvertToBaseCurrency;
import saldo.receiptscanner.app.domain.usecase.converter.GetBaseCurrency;
import saldo.receiptscanner.app.domain.usecase.converter.GetRate;
import saldo.receiptscanner.app.domain.usecase.converter.IsRatePresent;
import saldo.receiptscanner.app.domain.usecase.converter.UpdateCurrencies;
import saldo.receiptscanner.app.domain.usecase.expenses.CreateNewExpense;
import saldo.receiptscanner.app.domain.usecase.expenses.DeleteLocalExpense;
import saldo.receiptscanner.app.domain.usecase.expenses.GetExpensesCount;
import saldo.receiptscanner.app.domain.usecase.expenses.GetExpensesOfFreeTrialLeft;
import saldo.receiptscanner.app.domain.usecase.expenses.GetExpensesUpdates;
import saldo.receiptscanner.app.domain.usecase.expenses.GetLocalExpense;
import saldo.receiptscanner.app.domain.usecase.expenses.GetLocalExpenseUpdates;
import saldo.receiptscanner.app.domain.usecase.expenses.GetMerchantNamesFromExpenses;
import saldo.receiptscanner.app.domain.usecase.expenses.GetRecognizedExpenses;
import saldo.receiptscanner.app.domain.usecase.expenses.GetRecognizedExpensesUpdates;
import saldo.receiptscanner.app.domain.usecase.expenses.MakeReceiptImages;
import saldo.receiptscanner.app.domain.usecase.expenses.SaveLocalExpense;
import saldo.receiptscanner.app.domain.usecase.expenses.SearchExpensesUpdates;
import saldo.receiptscanner.app.domain.usecase.expenses.SearchRecognizedExpenses;
import saldo.receiptscanner.app.domain.usecase.formats.FormatAmount;
import saldo.receiptscanner.app.domain.usecase.formats.FormatDate;
import saldo.receiptscanner.app.domain.usecase.formats.FormatPrice;
import saldo.receiptscanner.app.domain.usecase.formats.GetAmountFormat;
import saldo.receiptscanner.app.domain.usecase.formats.GetCurrentAmountFormat;
import saldo.receiptscanner.app.domain.usecase.images.DeleteReceiptPhoto;
import saldo.receiptscanner.app.domain.usecase.images.GetReceiptPhotoUri;
import saldo.receiptscanner.app.domain.usecase.images.SaveReceiptPhoto;
import saldo.receiptscanner.app.domain.usecase.notification.InitNotificationChannels;
import saldo.receiptscanner.app.domain.usecase.realtime.RealtimeMessagesForRecognitionExpenses;
import saldo.receiptscanner.app.domain.usecase.remote_config.GetFreeTrialPushSku;
import saldo.receiptscanner.app.domain.usecase.reports.CreateNewReport;
import saldo.receiptscanner.app.domain.usecase.reports.DeleteLocalReport;
import saldo.receiptscanner.app.domain.usecase.reports.GetDefaultReportName;
import saldo.receiptscanner.app.domain.usecase.reports.GetReportCSV;
import saldo.receiptscanner.app.domain.usecase.reports.GetReportPdfPreview;
import saldo.receiptscanner.app.domain.usecase.reports.GetReportsUpdates;
import saldo.receiptscanner.app.domain.usecase.reports.InMemoryReportExpenses;
import saldo.receiptscanner.app.domain.usecase.reports.SaveLocalReport;
import saldo.receiptscanner.app.domain.usecase.sync.FullSyncUseCase;
import saldo.receiptscanner.app.domain.usecase.sync.GetSyncResult;
import saldo.receiptscanner.app.domain.usecase.sync.SyncImages;
import saldo.receiptscanner.app.domain.usecase.system.GetMasterKey;
import saldo.receiptscanner.app.domain.usecase.system.GetNightMode;
import saldo.receiptscanner.app.domain.usecase.system.SendBroadcastAction;
import saldo.receiptscanner.app.domain.usecase.system.UriToByteArray;
import saldo.receiptscanner.app.domain.usecase.tags.DeleteTag;
import saldo.receiptscanner.app.domain.usecase.tags.GetTags;
import saldo.receiptscanner.app.domain.usecase.tags.PostTag;
import saldo.receiptscanner.app.ui.MainActivity;
import saldo.receiptscanner.app.ui.MainActivityViewModel;
import saldo.receiptscanner.app.ui.MainActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.MainActivity_MembersInjector;
import saldo.receiptscanner.app.ui.auth.AuthFragment;
import saldo.receiptscanner.app.ui.auth.AuthFragment_MembersInjector;
import saldo.receiptscanner.app.ui.auth.AuthViewModel;
import saldo.receiptscanner.app.ui.auth.AuthViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.deduction.DeductionDialog;
import saldo.receiptscanner.app.ui.deduction.DeductionDialog_MembersInjector;
import saldo.receiptscanner.app.ui.main.MainFragment;
import saldo.receiptscanner.app.ui.main.MainFragment_MembersInjector;
import saldo.receiptscanner.app.ui.main.MainViewModel;
import saldo.receiptscanner.app.ui.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.main.expense.ExpenseDetailsFragment;
import saldo.receiptscanner.app.ui.main.expense.ExpenseDetailsFragment_MembersInjector;
import saldo.receiptscanner.app.ui.main.expense.ExpenseDetailsViewModel;
import saldo.receiptscanner.app.ui.main.expense.ExpenseDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.main.expense.select_category.SelectCategoryFragment;
import saldo.receiptscanner.app.ui.main.expense.select_category.SelectCategoryFragment_MembersInjector;
import saldo.receiptscanner.app.ui.main.expense.select_category.SelectCategoryViewModel;
import saldo.receiptscanner.app.ui.main.expense.select_category.SelectCategoryViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.main.expense.select_currency.SelectCurrencyFragment;
import saldo.receiptscanner.app.ui.main.expense.select_currency.SelectCurrencyFragment_MembersInjector;
import saldo.receiptscanner.app.ui.main.expense.select_currency.SelectCurrencyViewModel;
import saldo.receiptscanner.app.ui.main.expense.select_currency.SelectCurrencyViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.main.expenses.ExpensesFragment;
import saldo.receiptscanner.app.ui.main.expenses.ExpensesFragment_MembersInjector;
import saldo.receiptscanner.app.ui.main.expenses.ExpensesViewModel;
import saldo.receiptscanner.app.ui.main.expenses.ExpensesViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.main.expenses.expense_action.ExpenseActionDialog;
import saldo.receiptscanner.app.ui.main.expenses.expense_action.ExpenseActionDialog_MembersInjector;
import saldo.receiptscanner.app.ui.main.expenses.expense_action.ExpenseActionViewModel;
import saldo.receiptscanner.app.ui.main.expenses.expense_action.ExpenseActionViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.main.expenses.items.ItemsFragment;
import saldo.receiptscanner.app.ui.main.expenses.items.ItemsFragment_MembersInjector;
import saldo.receiptscanner.app.ui.main.expenses.items.ItemsViewModel;
import saldo.receiptscanner.app.ui.main.expenses.items.ItemsViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.main.expenses.items.item.ItemFragment;
import saldo.receiptscanner.app.ui.main.expenses.items.item.ItemFragment_MembersInjector;
import saldo.receiptscanner.app.ui.main.expenses.items.item.ItemViewModel;
import saldo.receiptscanner.app.ui.main.expenses.items.item.ItemViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.main.expenses.tags.TagsFragment;
import saldo.receiptscanner.app.ui.main.expenses.tags.TagsViewModel;
import saldo.receiptscanner.app.ui.main.expenses.tags.TagsViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.main.expenses.tags.tag.TagDialog;
import saldo.receiptscanner.app.ui.main.expenses.tags.tag.TagViewModel;
import saldo.receiptscanner.app.ui.main.expenses.tags.tag.TagViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.main.more.MoreFragment;
import saldo.receiptscanner.app.ui.main.more.MoreFragment_MembersInjector;
import saldo.receiptscanner.app.ui.main.more.MoreViewModel;
import saldo.receiptscanner.app.ui.main.more.MoreViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.main.more.categories.CategoriesListFragment;
import saldo.receiptscanner.app.ui.main.more.categories.CategoriesListFragment_MembersInjector;
import saldo.receiptscanner.app.ui.main.more.categories.CategoriesListViewModel;
import saldo.receiptscanner.app.ui.main.more.categories.CategoriesListViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.main.more.categories.edit.EditCategoryFragment;
import saldo.receiptscanner.app.ui.main.more.categories.edit.EditCategoryFragment_MembersInjector;
import saldo.receiptscanner.app.ui.main.more.categories.edit.EditCategoryViewModel;
import saldo.receiptscanner.app.ui.main.more.categories.edit.EditCategoryViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.main.more.currencies.CurrencyListAdapter;
import saldo.receiptscanner.app.ui.main.more.currencies.CurrencyListFragment;
import saldo.receiptscanner.app.ui.main.more.currencies.CurrencyListFragment_MembersInjector;
import saldo.receiptscanner.app.ui.main.more.currencies.CurrencyViewModel;
import saldo.receiptscanner.app.ui.main.more.currencies.CurrencyViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.main.more.more_apps.SaldoAppFeaturesAdapter;
import saldo.receiptscanner.app.ui.main.more.more_apps.SaldoAppFragment;
import saldo.receiptscanner.app.ui.main.more.more_apps.SaldoAppFragment_MembersInjector;
import saldo.receiptscanner.app.ui.main.more.more_apps.SaldoAppViewModel;
import saldo.receiptscanner.app.ui.main.more.more_apps.SaldoAppViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.main.more.theme.SelectThemeDialog;
import saldo.receiptscanner.app.ui.main.more.theme.SelectThemeViewModel;
import saldo.receiptscanner.app.ui.main.more.theme.SelectThemeViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.main.report.ReportDetailsFragment;
import saldo.receiptscanner.app.ui.main.report.ReportDetailsFragment_MembersInjector;
import saldo.receiptscanner.app.ui.main.report.ReportDetailsViewModel;
import saldo.receiptscanner.app.ui.main.report.ReportDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.main.report.ReportExpensesAdapter;
import saldo.receiptscanner.app.ui.main.report.edit_expense.EditReportExpenseViewModel;
import saldo.receiptscanner.app.ui.main.report.edit_expense.EditReportExpenseViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.main.report.preview.ReportPreviewFragment;
import saldo.receiptscanner.app.ui.main.report.preview.ReportPreviewFragment_MembersInjector;
import saldo.receiptscanner.app.ui.main.report.preview.ReportPreviewViewModel;
import saldo.receiptscanner.app.ui.main.report.preview.ReportPreviewViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.main.report.select_expense.SelectExpenseFragment;
import saldo.receiptscanner.app.ui.main.report.select_expense.SelectExpenseFragment_MembersInjector;
import saldo.receiptscanner.app.ui.main.report.select_expense.SelectExpenseViewModel;
import saldo.receiptscanner.app.ui.main.report.select_expense.SelectExpenseViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.main.reports.ReportsFragment;
import saldo.receiptscanner.app.ui.main.reports.ReportsFragment_MembersInjector;
import saldo.receiptscanner.app.ui.main.reports.ReportsViewModel;
import saldo.receiptscanner.app.ui.main.reports.ReportsViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.main.reports.report_action.ReportActionDialog;
import saldo.receiptscanner.app.ui.main.reports.report_action.ReportActionDialog_MembersInjector;
import saldo.receiptscanner.app.ui.main.reports.report_action.ReportActionViewModel;
import saldo.receiptscanner.app.ui.main.reports.report_action.ReportActionViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.main.scanner.ScannerFragment;
import saldo.receiptscanner.app.ui.main.scanner.ScannerFragment_MembersInjector;
import saldo.receiptscanner.app.ui.main.scanner.ScannerViewModel;
import saldo.receiptscanner.app.ui.main.scanner.ScannerViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.notification.NotificationHelper;
import saldo.receiptscanner.app.ui.onboarding.v2.select_receipt_flow.IntroSelectReceiptFlowFragment;
import saldo.receiptscanner.app.ui.onboarding.v2.select_receipt_flow.IntroSelectReceiptFlowViewModel;
import saldo.receiptscanner.app.ui.onboarding.v2.select_receipt_flow.IntroSelectReceiptFlowViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.onboarding.v2.select_receipt_sample.IntroSelectReceiptSampleFragment;
import saldo.receiptscanner.app.ui.onboarding.v2.select_receipt_sample.IntroSelectReceiptSampleViewModel;
import saldo.receiptscanner.app.ui.onboarding.v2.select_receipt_sample.IntroSelectReceiptSampleViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.onboarding.v2.take_receipt_photo.IntroTakeReceiptPhotoFragment;
import saldo.receiptscanner.app.ui.onboarding.v2.take_receipt_photo.IntroTakeReceiptPhotoFragment_MembersInjector;
import saldo.receiptscanner.app.ui.onboarding.v2.take_receipt_photo.IntroTakeReceiptPhotoViewModel;
import saldo.receiptscanner.app.ui.onboarding.v2.take_receipt_photo.IntroTakeReceiptPhotoViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.onboarding.v2.welcome1.IntroWelcome1Fragment;
import saldo.receiptscanner.app.ui.onboarding.v2.welcome1.IntroWelcome1ViewModel;
import saldo.receiptscanner.app.ui.onboarding.v2.welcome1.IntroWelcome1ViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.onboarding.v2.welcome2.IntroWelcome2Fragment;
import saldo.receiptscanner.app.ui.onboarding.v2.welcome2.IntroWelcome2ViewModel;
import saldo.receiptscanner.app.ui.onboarding.v2.welcome2.IntroWelcome2ViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.onboarding.v2.welcome3.IntroWelcome3Fragment;
import saldo.receiptscanner.app.ui.onboarding.v2.welcome3.IntroWelcome3ViewModel;
import saldo.receiptscanner.app.ui.onboarding.v2.welcome3.IntroWelcome3ViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.onboarding.v2.welcome4.IntroWelcome4Fragment;
import saldo.receiptscanner.app.ui.onboarding.v2.welcome4.IntroWelcome4ViewModel;
import saldo.receiptscanner.app.ui.onboarding.v2.welcome4.IntroWelcome4ViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.paywall.PaywallFragment;
import saldo.receiptscanner.app.ui.paywall.PaywallFragment_MembersInjector;
import saldo.receiptscanner.app.ui.paywall.PaywallViewModel;
import saldo.receiptscanner.app.ui.paywall.PaywallViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.splash.GlobalSplashViewModel;
import saldo.receiptscanner.app.ui.splash.GlobalSplashViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.splash.SplashFragment;
import saldo.receiptscanner.app.ui.splash.first_scan.FirstScanFragment;
import saldo.receiptscanner.app.ui.splash.first_scan.FirstScanViewModel;
import saldo.receiptscanner.app.ui.splash.first_scan.FirstScanViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.splash.onboarding.OnboardingFragment;
import saldo.receiptscanner.app.ui.splash.onboarding.OnboardingFragment_MembersInjector;
import saldo.receiptscanner.app.ui.splash.onboarding.OnboardingViewModel;
import saldo.receiptscanner.app.ui.splash.onboarding.OnboardingViewModel_HiltModules_KeyModule_ProvideFactory;
import saldo.receiptscanner.app.ui.workers.ClearTempPdfWorker;
import saldo.receiptscanner.app.ui.workers.ClearTempPdfWorker_AssistedFactory;
import saldo.utils.permission.PermissionHelper;

/**
 * Holds only the static builder() entry point and the nested component and builder classes; the
 * private constructor below keeps it from being instantiated, so a graph is reached only through
 * builder().build().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerExpenseTrackerApp_HiltComponents_SingletonC {
  private DaggerExpenseTrackerApp_HiltComponents_SingletonC() {
  }

  // Each call returns a fresh Builder, and each build() yields an independent SingletonCImpl with
  // its own memoized singletons, so objects are shared only among users of the same built graph.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * The one required input of the whole graph; every Context passed to a binding anywhere below
     * is read from this module through
     * ApplicationContextModule_ProvideContextFactory.provideContext, including from child
     * components via singletonCImpl.applicationContextModule.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws NullPointerException on a null module here, at the setter, rather than
      // letting it reach build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public ExpenseTrackerApp_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if applicationContextModule() was never called; otherwise the
      // constructor only runs initialize(), which wraps providers and builds no binding yet.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Made by SingletonCImpl.retainedComponentBuilder(); the SingletonCImpl is fixed at
  // construction, while the SavedStateHandleHolder has to be supplied before build().
  private static final class ActivityRetainedCBuilder implements ExpenseTrackerApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Left non-final because it arrives after construction through the setter; build() rejects it
     * while still null.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ExpenseTrackerApp_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // Every build() creates a new ActivityRetainedCImpl, and the ActivityRetainedLifecycle it
      // memoizes is shared only within that one instance.
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Created by ActivityRetainedCImpl.activityComponentBuilder(), so it already carries both
  // ancestors; only the Activity is missing, and build() throws IllegalStateException without it.
  private static final class ActivityCBuilder implements ExpenseTrackerApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ExpenseTrackerApp_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The new ActivityCImpl receives both ancestors so it can pass them on to the fragment, view
      // and ViewModel builders it creates.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Created by ActivityCImpl.fragmentComponentBuilder() with the three ancestor components in
  // place; a Fragment must be set before build(), else IllegalStateException.
  private static final class FragmentCBuilder implements ExpenseTrackerApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public ExpenseTrackerApp_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Reachable only from FragmentCImpl.viewWithFragmentComponentBuilder(), so a component built
  // here always has a fragment ancestor, unlike ViewCBuilder, whose chain stops at the activity.
  private static final class ViewWithFragmentCBuilder implements ExpenseTrackerApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ExpenseTrackerApp_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // All four ancestors are handed on so the new component can reach fragment, activity,
      // activity-retained and singleton bindings.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Created by ActivityCImpl.viewComponentBuilder(); it carries singleton, activity-retained and
  // activity components but no fragment, and build() requires a View.
  private static final class ViewCBuilder implements ExpenseTrackerApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ExpenseTrackerApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Its ancestors are only the singleton and activity-retained components, with no ActivityCImpl,
  // so nothing a ViewModel receives from this chain depends on a particular Activity instance.
  private static final class ViewModelCBuilder implements ExpenseTrackerApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ExpenseTrackerApp_HiltComponents.ViewModelC build() {
      // Both inputs are mandatory; the handle is checked first, so when both are missing the
      // IllegalStateException names SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build() makes a new ViewModelCImpl, and the SavedStateHandle given here is the one
      // every ViewModel created by that component receives.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Created by SingletonCImpl.serviceComponentBuilder(); the only ancestor is the singleton graph,
  // and build() throws IllegalStateException until a Service has been set.
  private static final class ServiceCBuilder implements ExpenseTrackerApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ExpenseTrackerApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Keeps its four ancestor components but declares no bindings, providers or inject methods of
  // its own.
  private static final class ViewWithFragmentCImpl extends ExpenseTrackerApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Sets fields on fragments and dialogs: each public injectX forwards to a private injectX2 that
  // calls that type's MembersInjector with singletons from SingletonCImpl or with objects the
  // private factory methods below build fresh. ViewModel creation is delegated to the activity
  // component.
  private static final class FragmentCImpl extends ExpenseTrackerApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * A named reference to this component, passed as the fragment ancestor when
     * viewWithFragmentComponentBuilder() creates a builder.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegating to the activity means a fragment's ViewModels are made from the same key set
      // and the same ActivityRetainedCImpl as its activity's; each call still yields a new
      // InternalFactoryFactory wrapping a new ViewModelCBuilder.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passing this component down lets a view built here reach fragment-level bindings as well
      // as activity and singleton ones.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private GetCurrentAmountFormat getCurrentAmountFormat() {
      // Built anew on every call; only the AccountRepository it wraps is shared, since
      // provideAccountRepositoryProvider is memoized.
      return new GetCurrentAmountFormat(singletonCImpl.provideAccountRepositoryProvider.get());
    }

    private FormatAmount formatAmount() {
      return new FormatAmount(getCurrentAmountFormat());
    }

    private FormatPrice formatPrice() {
      // One call builds a FormatPrice, a FormatAmount and a GetCurrentAmountFormat and asks
      // provideAccountRepositoryProvider twice; both gets return the same cached repository, so
      // the price and its amount format read one account.
      return new FormatPrice(singletonCImpl.provideAccountRepositoryProvider.get(), formatAmount());
    }

    private CurrencyListAdapter currencyListAdapter() {
      // Uses the application Context rather than the fragment's; GetCurrency comes from
      // SingletonCImpl's unscoped factory and GetCurrencyByLocale takes no arguments, so each
      // adapter owns fresh copies of both.
      return new CurrencyListAdapter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.getCurrency(), new GetCurrencyByLocale());
    }

    private GetReceiptPhotoUri getReceiptPhotoUri() {
      // Fresh per call around the single ImagesRepository; the adapter below and the expenses,
      // select-expense and reports fragments each receive their own copy.
      return new GetReceiptPhotoUri(singletonCImpl.provideImageRepositoryProvider.get());
    }

    private ReportExpensesAdapter reportExpensesAdapter() {
      // Combines formatPrice() and getReceiptPhotoUri(), so one adapter owns a new FormatPrice
      // chain and a new GetReceiptPhotoUri, both reading the one AccountRepository and the one
      // ImagesRepository.
      return new ReportExpensesAdapter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), formatPrice(), getReceiptPhotoUri());
    }

    @Override
    public void injectAuthFragment(AuthFragment authFragment) {
      // The public hook only forwards; injectAuthFragment2 does the work and returns the instance,
      // which this caller discards.
      injectAuthFragment2(authFragment);
    }

    @Override
    public void injectDeductionDialog(DeductionDialog deductionDialog) {
      injectDeductionDialog2(deductionDialog);
    }

    @Override
    public void injectMainFragment(MainFragment mainFragment) {
      injectMainFragment2(mainFragment);
    }

    /**
     * No member of FirstScanFragment is set by this component, so the call returns without
     * touching the fragment.
     */
    @Override
    public void injectFirstScanFragment(FirstScanFragment firstScanFragment) {
    }

    @Override
    public void injectExpenseDetailsFragment(ExpenseDetailsFragment expenseDetailsFragment) {
      injectExpenseDetailsFragment2(expenseDetailsFragment);
    }

    @Override
    public void injectSelectCategoryFragment(SelectCategoryFragment selectCategoryFragment) {
      injectSelectCategoryFragment2(selectCategoryFragment);
    }

    @Override
    public void injectSelectCurrencyFragment(SelectCurrencyFragment selectCurrencyFragment) {
      injectSelectCurrencyFragment2(selectCurrencyFragment);
    }

    @Override
    public void injectExpensesFragment(ExpensesFragment expensesFragment) {
      injectExpensesFragment2(expensesFragment);
    }

    @Override
    public void injectExpenseActionDialog(ExpenseActionDialog expenseActionDialog) {
      injectExpenseActionDialog2(expenseActionDialog);
    }

    @Override
    public void injectItemsFragment(ItemsFragment itemsFragment) {
      injectItemsFragment2(itemsFragment);
    }

    @Override
    public void injectItemFragment(ItemFragment itemFragment) {
      injectItemFragment2(itemFragment);
    }

    @Override
    public void injectMoreFragment(MoreFragment moreFragment) {
      injectMoreFragment2(moreFragment);
    }

    @Override
    public void injectCategoriesListFragment(CategoriesListFragment categoriesListFragment) {
      injectCategoriesListFragment2(categoriesListFragment);
    }

    @Override
    public void injectEditCategoryFragment(EditCategoryFragment editCategoryFragment) {
      injectEditCategoryFragment2(editCategoryFragment);
    }

    @Override
    public void injectCurrencyListFragment(CurrencyListFragment currencyListFragment) {
      injectCurrencyListFragment2(currencyListFragment);
    }

    /**
     * SelectThemeDialog has no members set here; the call is a no-op.
     */
    @Override
    public void injectSelectThemeDialog(SelectThemeDialog selectThemeDialog) {
    }

    @Override
    public void injectSaldoAppFragment(SaldoAppFragment saldoAppFragment) {
      injectSaldoAppFragment2(saldoAppFragment);
    }

    @Override
    public void injectReportDetailsFragment(ReportDetailsFragment reportDetailsFragment) {
      injectReportDetailsFragment2(reportDetailsFragment);
    }

    @Override
    public void injectReportPreviewFragment(ReportPreviewFragment reportPreviewFragment) {
      injectReportPreviewFragment2(reportPreviewFragment);
    }

    @Override
    public void injectSelectExpenseFragment(SelectExpenseFragment selectExpenseFragment) {
      injectSelectExpenseFragment2(selectExpenseFragment);
    }

    @Override
    public void injectReportsFragment(ReportsFragment reportsFragment) {
      injectReportsFragment2(reportsFragment);
    }

    @Override
    public void injectReportActionDialog(ReportActionDialog reportActionDialog) {
      injectReportActionDialog2(reportActionDialog);
    }

    /**
     * Nothing is assigned to TagsFragment by this component, so the body is empty.
     */
    @Override
    public void injectTagsFragment(TagsFragment tagsFragment) {
    }

    @Override
    public void injectTagDialog(TagDialog tagDialog) {
    }

    @Override
    public void injectScannerFragment(ScannerFragment scannerFragment) {
      injectScannerFragment2(scannerFragment);
    }

    /**
     * No fields of this onboarding fragment are injected, so the call does nothing.
     */
    @Override
    public void injectIntroSelectReceiptFlowFragment(
        IntroSelectReceiptFlowFragment introSelectReceiptFlowFragment) {
    }

    @Override
    public void injectIntroSelectReceiptSampleFragment(
        IntroSelectReceiptSampleFragment introSelectReceiptSampleFragment) {
    }

    @Override
    public void injectIntroTakeReceiptPhotoFragment(
        IntroTakeReceiptPhotoFragment introTakeReceiptPhotoFragment) {
      injectIntroTakeReceiptPhotoFragment2(introTakeReceiptPhotoFragment);
    }

    /**
     * The four IntroWelcome fragments, like the one above, get no members from this component.
     */
    @Override
    public void injectIntroWelcome1Fragment(IntroWelcome1Fragment introWelcome1Fragment) {
    }

    @Override
    public void injectIntroWelcome2Fragment(IntroWelcome2Fragment introWelcome2Fragment) {
    }

    @Override
    public void injectIntroWelcome3Fragment(IntroWelcome3Fragment introWelcome3Fragment) {
    }

    @Override
    public void injectIntroWelcome4Fragment(IntroWelcome4Fragment introWelcome4Fragment) {
    }

    @Override
    public void injectPaywallFragment(PaywallFragment paywallFragment) {
      injectPaywallFragment2(paywallFragment);
    }

    @Override
    public void injectOnboardingFragment(OnboardingFragment onboardingFragment) {
      injectOnboardingFragment2(onboardingFragment);
    }

    /**
     * SplashFragment receives nothing here; the method is a no-op.
     */
    @Override
    public void injectSplashFragment(SplashFragment splashFragment) {
    }

    private AuthFragment injectAuthFragment2(AuthFragment instance) {
      // AnalyticsCore is memoized in SingletonCImpl, so every fragment injected here holds the
      // same instance as the application and MainActivity.
      AuthFragment_MembersInjector.injectAnalyticsCore(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private DeductionDialog injectDeductionDialog2(DeductionDialog instance) {
      DeductionDialog_MembersInjector.injectAnalyticsCore(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private MainFragment injectMainFragment2(MainFragment instance) {
      // ReviewManager is a singleton built on first request from the application Context
      // (SingletonCImpl case 28); only MainFragment receives it.
      MainFragment_MembersInjector.injectAnalyticsCore(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      MainFragment_MembersInjector.injectReviewManager(instance, singletonCImpl.provideReviewManagerProvider.get());
      return instance;
    }

    private ExpenseDetailsFragment injectExpenseDetailsFragment2(ExpenseDetailsFragment instance) {
      // A new FormatPrice chain per injection, so a recreated fragment gets a new formatter while
      // analytics stays the shared one.
      ExpenseDetailsFragment_MembersInjector.injectFormatPrice(instance, formatPrice());
      ExpenseDetailsFragment_MembersInjector.injectAnalyticsCore(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private SelectCategoryFragment injectSelectCategoryFragment2(SelectCategoryFragment instance) {
      SelectCategoryFragment_MembersInjector.injectAnalyticsCore(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private SelectCurrencyFragment injectSelectCurrencyFragment2(SelectCurrencyFragment instance) {
      // Builds a new CurrencyListAdapter on each injection; CurrencyListFragment below gets an
      // adapter of the same type but its own instance.
      SelectCurrencyFragment_MembersInjector.injectCurrencyListAdapter(instance, currencyListAdapter());
      return instance;
    }

    private ExpensesFragment injectExpensesFragment2(ExpensesFragment instance) {
      // GetReceiptPhotoUri and FormatPrice are new for each injection; AnalyticsCore is the
      // singleton.
      ExpensesFragment_MembersInjector.injectGetReceiptPhotoUri(instance, getReceiptPhotoUri());
      ExpensesFragment_MembersInjector.injectFormatPrice(instance, formatPrice());
      ExpensesFragment_MembersInjector.injectAnalyticsCore(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private ExpenseActionDialog injectExpenseActionDialog2(ExpenseActionDialog instance) {
      ExpenseActionDialog_MembersInjector.injectAnalyticsCore(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private ItemsFragment injectItemsFragment2(ItemsFragment instance) {
      ItemsFragment_MembersInjector.injectFormatPrice(instance, formatPrice());
      ItemsFragment_MembersInjector.injectAnalyticsCore(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private ItemFragment injectItemFragment2(ItemFragment instance) {
      ItemFragment_MembersInjector.injectAnalyticsCore(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private MoreFragment injectMoreFragment2(MoreFragment instance) {
      // IsPremiumUser is built fresh around the singleton PurchaseModule, and the same
      // PurchaseModule instance is injected directly two lines below, so both paths refer to one
      // object.
      MoreFragment_MembersInjector.injectIsPremiumUser(instance, singletonCImpl.isPremiumUser());
      MoreFragment_MembersInjector.injectAnalyticsCore(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      MoreFragment_MembersInjector.injectAuthModule(instance, singletonCImpl.provideAuthModuleProvider.get());
      MoreFragment_MembersInjector.injectPurchaseModule(instance, singletonCImpl.providePurchaseModuleProvider.get());
      return instance;
    }

    private CategoriesListFragment injectCategoriesListFragment2(CategoriesListFragment instance) {
      CategoriesListFragment_MembersInjector.injectAnalyticsCore(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private EditCategoryFragment injectEditCategoryFragment2(EditCategoryFragment instance) {
      EditCategoryFragment_MembersInjector.injectAnalyticsCore(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private CurrencyListFragment injectCurrencyListFragment2(CurrencyListFragment instance) {
      CurrencyListFragment_MembersInjector.injectAnalyticsCore(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      // Same adapter type as SelectCurrencyFragment, built anew, so the two fragments never share
      // an adapter instance.
      CurrencyListFragment_MembersInjector.injectCurrencyListAdapter(instance, currencyListAdapter());
      return instance;
    }

    private SaldoAppFragment injectSaldoAppFragment2(SaldoAppFragment instance) {
      // SaldoAppFeaturesAdapter takes no dependencies and is constructed inline, new on every
      // injection.
      SaldoAppFragment_MembersInjector.injectSaldoAppFeaturesAdapter(instance, new SaldoAppFeaturesAdapter());
      return instance;
    }

    private ReportDetailsFragment injectReportDetailsFragment2(ReportDetailsFragment instance) {
      // The adapter carries its own FormatPrice and GetReceiptPhotoUri, built by
      // reportExpensesAdapter() for this injection only.
      ReportDetailsFragment_MembersInjector.injectReportExpensesAdapter(instance, reportExpensesAdapter());
      ReportDetailsFragment_MembersInjector.injectAnalyticsCore(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private ReportPreviewFragment injectReportPreviewFragment2(ReportPreviewFragment instance) {
      ReportPreviewFragment_MembersInjector.injectAnalyticsCore(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private SelectExpenseFragment injectSelectExpenseFragment2(SelectExpenseFragment instance) {
      // Same three members as ExpensesFragment and ReportsFragment, each injection building its
      // own photo-URI and price helpers.
      SelectExpenseFragment_MembersInjector.injectGetReceiptPhotoUri(instance, getReceiptPhotoUri());
      SelectExpenseFragment_MembersInjector.injectFormatPrice(instance, formatPrice());
      SelectExpenseFragment_MembersInjector.injectAnalyticsCore(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private ReportsFragment injectReportsFragment2(ReportsFragment instance) {
      ReportsFragment_MembersInjector.injectGetReceiptPhotoUri(instance, getReceiptPhotoUri());
      ReportsFragment_MembersInjector.injectFormatPrice(instance, formatPrice());
      ReportsFragment_MembersInjector.injectAnalyticsCore(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private ReportActionDialog injectReportActionDialog2(ReportActionDialog instance) {
      ReportActionDialog_MembersInjector.injectAnalyticsCore(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private ScannerFragment injectScannerFragment2(ScannerFragment instance) {
      // PermissionHelper is a singleton built from the application Context; ScannerFragment and
      // IntroTakeReceiptPhotoFragment receive the same instance.
      ScannerFragment_MembersInjector.injectPermissionHelper(instance, singletonCImpl.providePermissionHelperProvider.get());
      return instance;
    }

    private IntroTakeReceiptPhotoFragment injectIntroTakeReceiptPhotoFragment2(
        IntroTakeReceiptPhotoFragment instance) {
      IntroTakeReceiptPhotoFragment_MembersInjector.injectPermissionHelper(instance, singletonCImpl.providePermissionHelperProvider.get());
      return instance;
    }

    private PaywallFragment injectPaywallFragment2(PaywallFragment instance) {
      // The PurchaseModule here is the singleton also given to MoreFragment, MainActivity and
      // every IsPremiumUser.
      PaywallFragment_MembersInjector.injectPurchaseModule(instance, singletonCImpl.providePurchaseModuleProvider.get());
      return instance;
    }

    private OnboardingFragment injectOnboardingFragment2(OnboardingFragment instance) {
      OnboardingFragment_MembersInjector.injectAnalyticsCore(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }
  }

  // Keeps its three ancestor components and declares no bindings or inject methods of its own.
  private static final class ViewCImpl extends ExpenseTrackerApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Injects MainActivity and acts as parent for fragment and view components; it also supplies the
  // ViewModel factory parts that FragmentCImpl borrows.
  private static final class ActivityCImpl extends ExpenseTrackerApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the 36 ViewModel keys with a new ViewModelCBuilder tied to this activity's retained
      // component; the factory uses that builder whenever it needs a ViewModelCImpl, supplying the
      // SavedStateHandle and lifecycle before build().
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Lists the same 36 ViewModel classes, in the same alphabetical order, as
      // getHiltViewModelMap and the ViewModel SwitchingProvider ids 0 to 35; a class added to one
      // of these and not the others leaves them out of step.
      return ImmutableSet.<String>of(AuthViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CategoriesListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CurrencyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditCategoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditReportExpenseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ExpenseActionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ExpenseDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ExpensesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FirstScanViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GlobalSplashViewModel_HiltModules_KeyModule_ProvideFactory.provide(), IntroSelectReceiptFlowViewModel_HiltModules_KeyModule_ProvideFactory.provide(), IntroSelectReceiptSampleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), IntroTakeReceiptPhotoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), IntroWelcome1ViewModel_HiltModules_KeyModule_ProvideFactory.provide(), IntroWelcome2ViewModel_HiltModules_KeyModule_ProvideFactory.provide(), IntroWelcome3ViewModel_HiltModules_KeyModule_ProvideFactory.provide(), IntroWelcome4ViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ItemViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ItemsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MoreViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnboardingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PaywallViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReportActionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReportDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReportPreviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReportsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SaldoAppViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ScannerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SelectCategoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SelectCurrencyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SelectExpenseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SelectThemeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TagViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TagsViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder per call, with the same two ancestors as the one placed inside
      // getHiltInternalFactoryFactory().
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private GetFreeTrialPushSku getFreeTrialPushSku() {
      // Built anew per call around the singleton RemoteConfigRepository; only MainActivity
      // injection uses it.
      return new GetFreeTrialPushSku(singletonCImpl.provideRemoteConfigRepositoryProvider.get());
    }

    private InstallReferrer installReferrer() {
      // Takes the application Context plus the singleton AccountRepository and AnalyticsCore; a
      // new InstallReferrer is made for each MainActivity injection.
      return new InstallReferrer(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAccountRepositoryProvider.get(), singletonCImpl.provideAnalyticsServiceProvider.get());
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // Sets six members: AuthStateLiveData, GetFreeTrialPushSku, AnalyticsCore, PurchaseModule,
      // InstallReferrer and LocalStorageRS. Four of them come from memoized providers, so a
      // recreated MainActivity gets the same instances, while GetFreeTrialPushSku and
      // InstallReferrer are rebuilt per injection.
      MainActivity_MembersInjector.injectAuthStateLiveData(instance, singletonCImpl.authStateLiveDataProvider.get());
      MainActivity_MembersInjector.injectGetFreeTrialPushSku(instance, getFreeTrialPushSku());
      MainActivity_MembersInjector.injectAnalyticsCore(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      MainActivity_MembersInjector.injectPurchaseModule(instance, singletonCImpl.providePurchaseModuleProvider.get());
      MainActivity_MembersInjector.injectInstallReferrer(instance, installReferrer());
      MainActivity_MembersInjector.injectLocalStorageRS(instance, singletonCImpl.provideLocalStorageProvider.get());
      return instance;
    }
  }

  // Creates ViewModels for one SavedStateHandle: initialize() gives each of 36 ViewModel types a
  // SwitchingProvider, and getHiltViewModelMap publishes them by fully qualified class name. The
  // private methods below build the use cases those ViewModels need, fresh on every call, around
  // singletons read from SingletonCImpl.
  private static final class ViewModelCImpl extends ExpenseTrackerApp_HiltComponents.ViewModelC {
    /**
     * Kept as a field because the SwitchingProvider cases read viewModelCImpl.savedStateHandle
     * directly; every ViewModel made by this component receives this same handle.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Set once in initialize(); none of these providers is wrapped in DoubleCheck, so each get()
     * constructs a new ViewModel and holding on to it is up to the caller.
     */
    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<CategoriesListViewModel> categoriesListViewModelProvider;

    private Provider<CurrencyViewModel> currencyViewModelProvider;

    private Provider<EditCategoryViewModel> editCategoryViewModelProvider;

    private Provider<EditReportExpenseViewModel> editReportExpenseViewModelProvider;

    private Provider<ExpenseActionViewModel> expenseActionViewModelProvider;

    private Provider<ExpenseDetailsViewModel> expenseDetailsViewModelProvider;

    private Provider<ExpensesViewModel> expensesViewModelProvider;

    private Provider<FirstScanViewModel> firstScanViewModelProvider;

    private Provider<GlobalSplashViewModel> globalSplashViewModelProvider;

    private Provider<IntroSelectReceiptFlowViewModel> introSelectReceiptFlowViewModelProvider;

    private Provider<IntroSelectReceiptSampleViewModel> introSelectReceiptSampleViewModelProvider;

    private Provider<IntroTakeReceiptPhotoViewModel> introTakeReceiptPhotoViewModelProvider;

    private Provider<IntroWelcome1ViewModel> introWelcome1ViewModelProvider;

    private Provider<IntroWelcome2ViewModel> introWelcome2ViewModelProvider;

    private Provider<IntroWelcome3ViewModel> introWelcome3ViewModelProvider;

    private Provider<IntroWelcome4ViewModel> introWelcome4ViewModelProvider;

    private Provider<ItemViewModel> itemViewModelProvider;

    private Provider<ItemsViewModel> itemsViewModelProvider;

    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MoreViewModel> moreViewModelProvider;

    private Provider<OnboardingViewModel> onboardingViewModelProvider;

    private Provider<PaywallViewModel> paywallViewModelProvider;

    private Provider<ReportActionViewModel> reportActionViewModelProvider;

    private Provider<ReportDetailsViewModel> reportDetailsViewModelProvider;

    private Provider<ReportPreviewViewModel> reportPreviewViewModelProvider;

    private Provider<ReportsViewModel> reportsViewModelProvider;

    private Provider<SaldoAppViewModel> saldoAppViewModelProvider;

    private Provider<ScannerViewModel> scannerViewModelProvider;

    private Provider<SelectCategoryViewModel> selectCategoryViewModelProvider;

    private Provider<SelectCurrencyViewModel> selectCurrencyViewModelProvider;

    private Provider<SelectExpenseViewModel> selectExpenseViewModelProvider;

    private Provider<SelectThemeViewModel> selectThemeViewModelProvider;

    private Provider<TagViewModel> tagViewModelProvider;

    private Provider<TagsViewModel> tagsViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // Runs in the constructor so every provider field is set before anyone can ask for
      // getHiltViewModelMap; ImmutableMap rejects null values, so a map built earlier would throw
      // NullPointerException.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    private GetReceiptPhotoUri getReceiptPhotoUri() {
      // Same construction as FragmentCImpl.getReceiptPhotoUri(); ViewModelCImpl holds no
      // FragmentCImpl, so it builds its own, and both wrap the one ImagesRepository.
      return new GetReceiptPhotoUri(singletonCImpl.provideImageRepositoryProvider.get());
    }

    private DeleteCategory deleteCategory() {
      // DeleteCategory, SearchCategoriesUpdates and GetCategoriesUpdates each wrap the single
      // CategoriesRepository; CategoriesListViewModel (case 1) takes all three, so one repository
      // backs every call it makes.
      return new DeleteCategory(singletonCImpl.provideCategoriesRepositoryProvider.get());
    }

    private SearchCategoriesUpdates searchCategoriesUpdates() {
      return new SearchCategoriesUpdates(singletonCImpl.provideCategoriesRepositoryProvider.get());
    }

    private GetCategoriesUpdates getCategoriesUpdates() {
      return new GetCategoriesUpdates(singletonCImpl.provideCategoriesRepositoryProvider.get());
    }

    private UpdateCurrency updateCurrency() {
      // Pairs the singleton AccountRepository with the singleton AnalyticsCore; CurrencyViewModel
      // (case 2) is its only user.
      return new UpdateCurrency(singletonCImpl.provideAccountRepositoryProvider.get(), singletonCImpl.provideAnalyticsServiceProvider.get());
    }

    private SaveCategory saveCategory() {
      return new SaveCategory(singletonCImpl.provideCategoriesRepositoryProvider.get());
    }

    private CreateNewCategory createNewCategory() {
      // Reads AccountingEntitiesModule rather than CategoriesRepository, so EditCategoryViewModel
      // (case 3) saves through the repository but creates through the module.
      return new CreateNewCategory(singletonCImpl.provideAccountingEntitiesModuleProvider.get());
    }

    private DeleteLocalExpense deleteLocalExpense() {
      // Fresh per call over the singleton ExpenseRepository; only ExpenseActionViewModel (case 5)
      // uses it.
      return new DeleteLocalExpense(singletonCImpl.provideReceiptRepositoryProvider.get());
    }

    private GetMerchantNamesFromExpenses getMerchantNamesFromExpenses() {
      return new GetMerchantNamesFromExpenses(singletonCImpl.provideReceiptRepositoryProvider.get());
    }

    private GetExpensesOfFreeTrialLeft getExpensesOfFreeTrialLeft() {
      // Wraps SingletonCImpl.getExpensesCount(), itself new on every call over the singleton
      // ExpenseRepository; each Can* gate below calls this, so every gate owns its own counter
      // chain.
      return new GetExpensesOfFreeTrialLeft(singletonCImpl.getExpensesCount());
    }

    private CanSaveExpense canSaveExpense() {
      // One call builds a CanSaveExpense, an IsPremiumUser, a GetExpensesOfFreeTrialLeft and a
      // GetExpensesCount; case 6 passes a second IsPremiumUser of its own, so that ViewModel holds
      // two IsPremiumUser objects over one PurchaseModule.
      return new CanSaveExpense(singletonCImpl.isPremiumUser(), getExpensesOfFreeTrialLeft());
    }

    private GetLocalExpenseUpdates getLocalExpenseUpdates() {
      return new GetLocalExpenseUpdates(singletonCImpl.provideReceiptRepositoryProvider.get());
    }

    private GetExpensesUpdates getExpensesUpdates() {
      // GetExpensesUpdates is requested by three ViewModels (cases 7, 19 and 27), each receiving
      // its own wrapper around the same ExpenseRepository.
      return new GetExpensesUpdates(singletonCImpl.provideReceiptRepositoryProvider.get());
    }

    private SearchExpensesUpdates searchExpensesUpdates() {
      return new SearchExpensesUpdates(singletonCImpl.provideReceiptRepositoryProvider.get());
    }

    private GetSubsDeductionStatus getSubsDeductionStatus() {
      // Needs only the application Context; ExpensesViewModel (case 7) is the sole consumer.
      return new GetSubsDeductionStatus(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private SaveReceiptPhoto saveReceiptPhoto() {
      return new SaveReceiptPhoto(singletonCImpl.provideImageRepositoryProvider.get());
    }

    private DeleteReceiptPhoto deleteReceiptPhoto() {
      return new DeleteReceiptPhoto(singletonCImpl.provideImageRepositoryProvider.get());
    }

    private MakeReceiptImages makeReceiptImages() {
      // Combines three image use cases, each with its own wrapper around the one ImagesRepository;
      // ScannerViewModel and IntroTakeReceiptPhotoViewModel each receive a separate
      // MakeReceiptImages.
      return new MakeReceiptImages(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), getReceiptPhotoUri(), saveReceiptPhoto(), deleteReceiptPhoto());
    }

    private RealtimeMessagesForRecognitionExpenses realtimeMessagesForRecognitionExpenses() {
      // Built per call around the singleton AccountingEntitiesModule; only MainActivityViewModel
      // (case 19) takes it.
      return new RealtimeMessagesForRecognitionExpenses(singletonCImpl.provideAccountingEntitiesModuleProvider.get());
    }

    private CanCreateNewReport canCreateNewReport() {
      // Like canSaveExpense(), each call builds its own IsPremiumUser and free-trial counter
      // chain; MainViewModel (case 20) takes this gate and the next one, so it owns two
      // GetExpensesOfFreeTrialLeft objects.
      return new CanCreateNewReport(singletonCImpl.isPremiumUser(), getExpensesOfFreeTrialLeft());
    }

    private CanCreateNewExpense canCreateNewExpense() {
      return new CanCreateNewExpense(singletonCImpl.isPremiumUser(), getExpensesOfFreeTrialLeft());
    }

    private CurrenciesApi currenciesApi() {
      // DoubleCheck.lazy defers provideCurrenciesServiceProvider.get() until the Lazy is first
      // read, so building CurrenciesApi creates no CurrenciesService and touches no AuthModule;
      // after the first read the Lazy keeps its value, and the provider behind it is memoized
      // anyway.
      return new CurrenciesApi(DoubleCheck.lazy(singletonCImpl.provideCurrenciesServiceProvider));
    }

    private UpdateCurrencies updateCurrencies() {
      // Pairs the singleton CurrenciesRepository with a new CurrenciesApi; MainViewModel (case 20)
      // is the only user.
      return new UpdateCurrencies(singletonCImpl.provideCurrenciesRepositoryImplProvider.get(), currenciesApi());
    }

    private GetSyncResult getSyncResult() {
      // Only the application Context is needed; MainViewModel (case 20) takes it.
      return new GetSyncResult(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private GetLocalExpense getLocalExpense() {
      return new GetLocalExpense(singletonCImpl.provideReceiptRepositoryProvider.get());
    }

    private GetTheme getTheme() {
      // GetTheme and GetAccountChanges both wrap the singleton AccountRepository; MoreViewModel
      // (case 21) receives one of each.
      return new GetTheme(singletonCImpl.provideAccountRepositoryProvider.get());
    }

    private GetAccountChanges getAccountChanges() {
      return new GetAccountChanges(singletonCImpl.provideAccountRepositoryProvider.get());
    }

    private SupportEmailApi supportEmailApi() {
      // Same lazy pattern as currenciesApi(): the SupportEmailController, and the AuthModule it is
      // built from, are only created when the Lazy is first read.
      return new SupportEmailApi(DoubleCheck.lazy(singletonCImpl.provideSupportEmailControllerProvider));
    }

    private DeleteAccount deleteAccount() {
      // Combines the application Context, a new SupportEmailApi and the singleton AuthModule;
      // MoreViewModel is its only consumer.
      return new DeleteAccount(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), supportEmailApi(), singletonCImpl.provideAuthModuleProvider.get());
    }

    private UpdatePurposeReason updatePurposeReason() {
      // Takes the AccountRepository and the application Context; OnboardingViewModel (case 22) is
      // the only user.
      return new UpdatePurposeReason(singletonCImpl.provideAccountRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private DeleteLocalReport deleteLocalReport() {
      // Requested by ReportActionViewModel (case 24) and ReportsViewModel (case 27), each getting
      // its own instance over the one ReportsRepository.
      return new DeleteLocalReport(singletonCImpl.provideReportsRepositoryProvider.get());
    }

    private GetDefaultReportName getDefaultReportName() {
      // Needs both the application Context and the ReportsRepository; createNewReport() below is
      // its only caller.
      return new GetDefaultReportName(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideReportsRepositoryProvider.get());
    }

    private CreateNewReport createNewReport() {
      // Gets GetCurrency from SingletonCImpl, so a new report and a new expense
      // (SingletonCImpl.createNewExpense) read currency through the same AccountRepository.
      return new CreateNewReport(getDefaultReportName(), singletonCImpl.getCurrency(), singletonCImpl.provideAccountingEntitiesModuleProvider.get());
    }

    private SaveLocalReport saveLocalReport() {
      // Pairs the ReportsRepository with a fresh SendUserProperties, which builds
      // GetExpensesCount, GetReportsCounter, GetThemeName and IsPremiumUser; one call therefore
      // constructs six objects in all.
      return new SaveLocalReport(singletonCImpl.provideReportsRepositoryProvider.get(), singletonCImpl.sendUserProperties());
    }

    private GetCurrentAmountFormat getCurrentAmountFormat() {
      // Same three-step amount-format chain as in FragmentCImpl, duplicated because this component
      // has no FragmentCImpl to call.
      return new GetCurrentAmountFormat(singletonCImpl.provideAccountRepositoryProvider.get());
    }

    private FormatAmount formatAmount() {
      return new FormatAmount(getCurrentAmountFormat());
    }

    private FormatPrice formatPrice() {
      return new FormatPrice(singletonCImpl.provideAccountRepositoryProvider.get(), formatAmount());
    }

    private IsRatePresent isRatePresent() {
      // IsRatePresent, GetBaseCurrency and GetRate each wrap the single CurrenciesRepository, so
      // every conversion step reads the same stored rates.
      return new IsRatePresent(singletonCImpl.provideCurrenciesRepositoryImplProvider.get());
    }

    private GetBaseCurrency getBaseCurrency() {
      return new GetBaseCurrency(singletonCImpl.provideCurrenciesRepositoryImplProvider.get());
    }

    private GetRate getRate() {
      return new GetRate(singletonCImpl.provideCurrenciesRepositoryImplProvider.get());
    }

    private ConvertFromBaseCurrency convertFromBaseCurrency() {
      // Each conversion direction owns its own GetBaseCurrency and GetRate instead of sharing
      // those of convertAmount().
      return new ConvertFromBaseCurrency(getBaseCurrency(), getRate());
    }

    private ConvertToBaseCurrency convertToBaseCurrency() {
      return new ConvertToBaseCurrency(getBaseCurrency(), getRate());
    }

    private ConvertAmount convertAmount() {
      // One call constructs an IsRatePresent, three GetBaseCurrency objects (one here, one in each
      // direction) and two GetRate objects, all over one CurrenciesRepository;
      // ReportDetailsViewModel (case 25) is the only consumer.
      return new ConvertAmount(isRatePresent(), getBaseCurrency(), convertFromBaseCurrency(), convertToBaseCurrency());
    }

    private GetReportCSV getReportCSV() {
      // FormatDate takes no arguments and is constructed inline, so the CSV builder's date
      // formatter is never shared.
      return new GetReportCSV(new FormatDate(), formatPrice());
    }

    private CanSaveReport canSaveReport() {
      // CanSaveReport, CanPreviewReport and CanSendReport all go to case 25, so that ViewModel
      // owns three separate IsPremiumUser and three GetExpensesOfFreeTrialLeft chains over the
      // same PurchaseModule and ExpenseRepository.
      return new CanSaveReport(singletonCImpl.isPremiumUser(), getExpensesOfFreeTrialLeft());
    }

    private CanPreviewReport canPreviewReport() {
      return new CanPreviewReport(singletonCImpl.isPremiumUser(), getExpensesOfFreeTrialLeft());
    }

    private CanSendReport canSendReport() {
      return new CanSendReport(singletonCImpl.isPremiumUser(), getExpensesOfFreeTrialLeft());
    }

    private UriToByteArray uriToByteArray() {
      // Needs only the application Context; getReportPdfPreview() below is the one caller.
      return new UriToByteArray(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private GetReportPdfPreview getReportPdfPreview() {
      // Takes six inputs; the InMemoryReportExpenses here is the memoized instance also passed to
      // ReportDetailsViewModel and SelectExpenseViewModel, so anything held in it is visible to
      // all three.
      return new GetReportPdfPreview(new FormatDate(), getReceiptPhotoUri(), uriToByteArray(), formatPrice(), singletonCImpl.inMemoryReportExpensesProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private GetReportsUpdates getReportsUpdates() {
      // Fresh per call over the ReportsRepository; ReportsViewModel (case 27) alone uses it.
      return new GetReportsUpdates(singletonCImpl.provideReportsRepositoryProvider.get());
    }

    private GetCategories getCategories() {
      // GetCategories and GetCategoriesUpdates both go to SelectCategoryViewModel (case 30),
      // backed by the one CategoriesRepository.
      return new GetCategories(singletonCImpl.provideCategoriesRepositoryProvider.get());
    }

    private GetRecognizedExpenses getRecognizedExpenses() {
      return new GetRecognizedExpenses(singletonCImpl.provideReceiptRepositoryProvider.get());
    }

    private GetRecognizedExpensesUpdates getRecognizedExpensesUpdates() {
      return new GetRecognizedExpensesUpdates(singletonCImpl.provideReceiptRepositoryProvider.get());
    }

    private SearchRecognizedExpenses searchRecognizedExpenses() {
      // Wraps its own getRecognizedExpensesUpdates(), so SelectExpenseViewModel (case 32) receives
      // two separate GetRecognizedExpensesUpdates objects, one directly and one inside this, over
      // one ExpenseRepository.
      return new SearchRecognizedExpenses(getRecognizedExpensesUpdates());
    }

    private UpdateTheme updateTheme() {
      // Like saveLocalReport(), carries its own SendUserProperties chain; SelectThemeViewModel
      // (case 33) is its only consumer.
      return new UpdateTheme(singletonCImpl.provideAccountRepositoryProvider.get(), singletonCImpl.sendUserProperties());
    }

    private TagsApi tagsApi() {
      // Combines the singleton AccountingEntitiesModule with a Lazy over the TagsController; the
      // controller, and the AuthModule it needs, are created only when that Lazy is first read.
      return new TagsApi(singletonCImpl.provideAccountingEntitiesModuleProvider.get(), DoubleCheck.lazy(singletonCImpl.provideTagsControllerProvider));
    }

    private DeleteTag deleteTag() {
      // Besides a TagsApi, reaches the ExpensesDao directly through SingletonCImpl.expensesDao()
      // rather than through ExpenseRepository; that DAO comes from the same singleton Database.
      return new DeleteTag(tagsApi(), singletonCImpl.expensesDao());
    }

    private PostTag postTag() {
      // TagViewModel (case 34) receives deleteTag() and postTag(), so it holds two TagsApi
      // instances whose Lazies both read the one memoized TagsController provider.
      return new PostTag(tagsApi());
    }

    private GetTags getTags() {
      return new GetTags(tagsApi());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids follow the alphabetical order of the ViewModel classes and must match the case labels
      // in SwitchingProvider.get(); the type parameter comes from the field's type, so a field
      // paired with the wrong id would hand back the wrong ViewModel and fail with
      // ClassCastException where it is used.
      this.authViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.categoriesListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.currencyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.editCategoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.editReportExpenseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.expenseActionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.expenseDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.expensesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.firstScanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.globalSplashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.introSelectReceiptFlowViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.introSelectReceiptSampleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.introTakeReceiptPhotoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.introWelcome1ViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.introWelcome2ViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.introWelcome3ViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.introWelcome4ViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.itemViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.itemsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.mainActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.moreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.onboardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.paywallViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.reportActionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.reportDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.reportPreviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.reportsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.saldoAppViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.scannerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.selectCategoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.selectCurrencyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.selectExpenseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.selectThemeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.tagViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.tagsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Builds a new immutable map on each call, sized for 36 entries; the raw Provider casts let
      // a Provider of a concrete ViewModel stand in as Provider<ViewModel>, which generics alone
      // forbid, and build() would throw on any duplicate class-name key.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(36).put("saldo.receiptscanner.app.ui.auth.AuthViewModel", ((Provider) authViewModelProvider)).put("saldo.receiptscanner.app.ui.main.more.categories.CategoriesListViewModel", ((Provider) categoriesListViewModelProvider)).put("saldo.receiptscanner.app.ui.main.more.currencies.CurrencyViewModel", ((Provider) currencyViewModelProvider)).put("saldo.receiptscanner.app.ui.main.more.categories.edit.EditCategoryViewModel", ((Provider) editCategoryViewModelProvider)).put("saldo.receiptscanner.app.ui.main.report.edit_expense.EditReportExpenseViewModel", ((Provider) editReportExpenseViewModelProvider)).put("saldo.receiptscanner.app.ui.main.expenses.expense_action.ExpenseActionViewModel", ((Provider) expenseActionViewModelProvider)).put("saldo.receiptscanner.app.ui.main.expense.ExpenseDetailsViewModel", ((Provider) expenseDetailsViewModelProvider)).put("saldo.receiptscanner.app.ui.main.expenses.ExpensesViewModel", ((Provider) expensesViewModelProvider)).put("saldo.receiptscanner.app.ui.splash.first_scan.FirstScanViewModel", ((Provider) firstScanViewModelProvider)).put("saldo.receiptscanner.app.ui.splash.GlobalSplashViewModel", ((Provider) globalSplashViewModelProvider)).put("saldo.receiptscanner.app.ui.onboarding.v2.select_receipt_flow.IntroSelectReceiptFlowViewModel", ((Provider) introSelectReceiptFlowViewModelProvider)).put("saldo.receiptscanner.app.ui.onboarding.v2.select_receipt_sample.IntroSelectReceiptSampleViewModel", ((Provider) introSelectReceiptSampleViewModelProvider)).put("saldo.receiptscanner.app.ui.onboarding.v2.take_receipt_photo.IntroTakeReceiptPhotoViewModel", ((Provider) introTakeReceiptPhotoViewModelProvider)).put("saldo.receiptscanner.app.ui.onboarding.v2.welcome1.IntroWelcome1ViewModel", ((Provider) introWelcome1ViewModelProvider)).put("saldo.receiptscanner.app.ui.onboarding.v2.welcome2.IntroWelcome2ViewModel", ((Provider) introWelcome2ViewModelProvider)).put("saldo.receiptscanner.app.ui.onboarding.v2.welcome3.IntroWelcome3ViewModel", ((Provider) introWelcome3ViewModelProvider)).put("saldo.receiptscanner.app.ui.onboarding.v2.welcome4.IntroWelcome4ViewModel", ((Provider) introWelcome4ViewModelProvider)).put("saldo.receiptscanner.app.ui.main.expenses.items.item.ItemViewModel", ((Provider) itemViewModelProvider)).put("saldo.receiptscanner.app.ui.main.expenses.items.ItemsViewModel", ((Provider) itemsViewModelProvider)).put("saldo.receiptscanner.app.ui.MainActivityViewModel", ((Provider) mainActivityViewModelProvider)).put("saldo.receiptscanner.app.ui.main.MainViewModel", ((Provider) mainViewModelProvider)).put("saldo.receiptscanner.app.ui.main.more.MoreViewModel", ((Provider) moreViewModelProvider)).put("saldo.receiptscanner.app.ui.splash.onboarding.OnboardingViewModel", ((Provider) onboardingViewModelProvider)).put("saldo.receiptscanner.app.ui.paywall.PaywallViewModel", ((Provider) paywallViewModelProvider)).put("saldo.receiptscanner.app.ui.main.reports.report_action.ReportActionViewModel", ((Provider) reportActionViewModelProvider)).put("saldo.receiptscanner.app.ui.main.report.ReportDetailsViewModel", ((Provider) reportDetailsViewModelProvider)).put("saldo.receiptscanner.app.ui.main.report.preview.ReportPreviewViewModel", ((Provider) reportPreviewViewModelProvider)).put("saldo.receiptscanner.app.ui.main.reports.ReportsViewModel", ((Provider) reportsViewModelProvider)).put("saldo.receiptscanner.app.ui.main.more.more_apps.SaldoAppViewModel", ((Provider) saldoAppViewModelProvider)).put("saldo.receiptscanner.app.ui.main.scanner.ScannerViewModel", ((Provider) scannerViewModelProvider)).put("saldo.receiptscanner.app.ui.main.expense.select_category.SelectCategoryViewModel", ((Provider) selectCategoryViewModelProvider)).put("saldo.receiptscanner.app.ui.main.expense.select_currency.SelectCurrencyViewModel", ((Provider) selectCurrencyViewModelProvider)).put("saldo.receiptscanner.app.ui.main.report.select_expense.SelectExpenseViewModel", ((Provider) selectExpenseViewModelProvider)).put("saldo.receiptscanner.app.ui.main.more.theme.SelectThemeViewModel", ((Provider) selectThemeViewModelProvider)).put("saldo.receiptscanner.app.ui.main.expenses.tags.tag.TagViewModel", ((Provider) tagViewModelProvider)).put("saldo.receiptscanner.app.ui.main.expenses.tags.TagsViewModel", ((Provider) tagsViewModelProvider)).build();
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // Always empty: no ViewModel in this component is registered for assisted creation.
      return ImmutableMap.<String, Object>of();
    }

    /**
     * One class serves all 36 ViewModel providers: the id fixed in initialize() selects a case in
     * get(), and each case calls the ViewModel's constructor with arguments drawn from the three
     * component references held here.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Valid values are 0 to 35; any other value reaches the default branch.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Nothing is cached: every get() runs the matching constructor again, rebuilding fresh use
        // cases while singletons come from SingletonCImpl's memoized providers.
        switch (id) {
          case 0: // saldo.receiptscanner.app.ui.auth.AuthViewModel 
          // The first time this case runs it may also trigger creation of AuthModule,
          // RemoteConfigRepository and AccountRepository, since those singleton providers build
          // lazily on first get().
          return (T) new AuthViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAuthModuleProvider.get(), singletonCImpl.provideAnalyticsServiceProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.provideRemoteConfigRepositoryProvider.get(), singletonCImpl.provideAccountRepositoryProvider.get(), viewModelCImpl.getReceiptPhotoUri());

          case 1: // saldo.receiptscanner.app.ui.main.more.categories.CategoriesListViewModel 
          return (T) new CategoriesListViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.deleteCategory(), viewModelCImpl.searchCategoriesUpdates(), viewModelCImpl.getCategoriesUpdates(), singletonCImpl.provideAnalyticsServiceProvider.get());

          case 2: // saldo.receiptscanner.app.ui.main.more.currencies.CurrencyViewModel 
          // GetCurrencyList has no dependencies and is constructed inline; case 31 does the same,
          // so the two ViewModels never share it.
          return (T) new CurrencyViewModel(new GetCurrencyList(), viewModelCImpl.updateCurrency(), viewModelCImpl.savedStateHandle);

          case 3: // saldo.receiptscanner.app.ui.main.more.categories.edit.EditCategoryViewModel 
          return (T) new EditCategoryViewModel(viewModelCImpl.saveCategory(), viewModelCImpl.createNewCategory(), viewModelCImpl.savedStateHandle, singletonCImpl.provideAnalyticsServiceProvider.get());

          case 4: // saldo.receiptscanner.app.ui.main.report.edit_expense.EditReportExpenseViewModel 
          // Needs nothing but the component's SavedStateHandle.
          return (T) new EditReportExpenseViewModel(viewModelCImpl.savedStateHandle);

          case 5: // saldo.receiptscanner.app.ui.main.expenses.expense_action.ExpenseActionViewModel 
          return (T) new ExpenseActionViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.deleteLocalExpense(), viewModelCImpl.savedStateHandle, singletonCImpl.provideAnalyticsServiceProvider.get());

          case 6: // saldo.receiptscanner.app.ui.main.expense.ExpenseDetailsViewModel 
          // Takes eleven arguments; IsPremiumUser appears twice, once directly and once inside
          // canSaveExpense(), and both wrap one PurchaseModule.
          return (T) new ExpenseDetailsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.getReceiptPhotoUri(), singletonCImpl.saveLocalExpense(), singletonCImpl.createNewExpense(), viewModelCImpl.savedStateHandle, new FormatDate(), singletonCImpl.provideAnalyticsServiceProvider.get(), viewModelCImpl.getMerchantNamesFromExpenses(), viewModelCImpl.canSaveExpense(), singletonCImpl.isPremiumUser(), viewModelCImpl.getLocalExpenseUpdates());

          case 7: // saldo.receiptscanner.app.ui.main.expenses.ExpensesViewModel 
          // Three of these arguments wrap the ExpenseRepository separately: GetExpensesUpdates,
          // SearchExpensesUpdates and the GetExpensesCount inside GetExpensesOfFreeTrialLeft.
          return (T) new ExpensesViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.getExpensesUpdates(), viewModelCImpl.searchExpensesUpdates(), viewModelCImpl.savedStateHandle, singletonCImpl.isPremiumUser(), viewModelCImpl.getSubsDeductionStatus(), viewModelCImpl.getExpensesOfFreeTrialLeft(), singletonCImpl.createNewExpense());

          case 8: // saldo.receiptscanner.app.ui.splash.first_scan.FirstScanViewModel 
          return (T) new FirstScanViewModel(singletonCImpl.provideAnalyticsServiceProvider.get(), singletonCImpl.isPremiumUser());

          case 9: // saldo.receiptscanner.app.ui.splash.GlobalSplashViewModel 
          // Context and handle only; no repository or analytics is created by this case.
          return (T) new GlobalSplashViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 10: // saldo.receiptscanner.app.ui.onboarding.v2.select_receipt_flow.IntroSelectReceiptFlowViewModel 
          return (T) new IntroSelectReceiptFlowViewModel(viewModelCImpl.savedStateHandle);

          case 11: // saldo.receiptscanner.app.ui.onboarding.v2.select_receipt_sample.IntroSelectReceiptSampleViewModel 
          // The SaveReceiptPhoto here is new per ViewModel but writes through the single
          // ImagesRepository.
          return (T) new IntroSelectReceiptSampleViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideAccountRepositoryProvider.get(), viewModelCImpl.saveReceiptPhoto(), singletonCImpl.provideAnalyticsServiceProvider.get());

          case 12: // saldo.receiptscanner.app.ui.onboarding.v2.take_receipt_photo.IntroTakeReceiptPhotoViewModel 
          // Same shape as ScannerViewModel (case 29) but without CreateNewExpense; both get their
          // own MakeReceiptImages and SaveLocalExpense.
          return (T) new IntroTakeReceiptPhotoViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.saveLocalExpense(), viewModelCImpl.makeReceiptImages(), singletonCImpl.provideAccountRepositoryProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.provideAnalyticsServiceProvider.get(), singletonCImpl.isPremiumUser());

          case 13: // saldo.receiptscanner.app.ui.onboarding.v2.welcome1.IntroWelcome1ViewModel 
          // Cases 13 to 16 take the same two arguments, the handle and the singleton
          // AnalyticsCore.
          return (T) new IntroWelcome1ViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideAnalyticsServiceProvider.get());

          case 14: // saldo.receiptscanner.app.ui.onboarding.v2.welcome2.IntroWelcome2ViewModel 
          return (T) new IntroWelcome2ViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideAnalyticsServiceProvider.get());

          case 15: // saldo.receiptscanner.app.ui.onboarding.v2.welcome3.IntroWelcome3ViewModel 
          return (T) new IntroWelcome3ViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideAnalyticsServiceProvider.get());

          case 16: // saldo.receiptscanner.app.ui.onboarding.v2.welcome4.IntroWelcome4ViewModel 
          return (T) new IntroWelcome4ViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideAnalyticsServiceProvider.get());

          case 17: // saldo.receiptscanner.app.ui.main.expenses.items.item.ItemViewModel 
          return (T) new ItemViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.saveLocalExpense());

          case 18: // saldo.receiptscanner.app.ui.main.expenses.items.ItemsViewModel 
          // GetCurrency and SaveLocalExpense both come from SingletonCImpl's unscoped factories,
          // so each ItemsViewModel owns fresh instances.
          return (T) new ItemsViewModel(singletonCImpl.getCurrency(), singletonCImpl.saveLocalExpense(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 19: // saldo.receiptscanner.app.ui.MainActivityViewModel 
          // SendBroadcastAction wraps the singleton LocalBroadcastManager, the same manager
          // AuthStateLiveData sends through.
          return (T) new MainActivityViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.getExpensesUpdates(), viewModelCImpl.savedStateHandle, singletonCImpl.provideAnalyticsServiceProvider.get(), singletonCImpl.sendBroadcastAction(), viewModelCImpl.realtimeMessagesForRecognitionExpenses());

          case 20: // saldo.receiptscanner.app.ui.main.MainViewModel 
          // Takes eleven arguments; the two creation gates each build their own
          // GetExpensesOfFreeTrialLeft, and the first get may create CurrenciesRepository since
          // updateCurrencies() reads it eagerly.
          return (T) new MainViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, viewModelCImpl.canCreateNewReport(), viewModelCImpl.canCreateNewExpense(), viewModelCImpl.updateCurrencies(), singletonCImpl.sendUserProperties(), singletonCImpl.provideAnalyticsServiceProvider.get(), singletonCImpl.provideAuthModuleProvider.get(), viewModelCImpl.getSyncResult(), viewModelCImpl.getLocalExpense(), singletonCImpl.provideAccountRepositoryProvider.get());

          case 21: // saldo.receiptscanner.app.ui.main.more.MoreViewModel 
          // signOut() here builds a fresh SignOut with its own DeleteAllLocalData over the
          // categories, expense and reports repositories, plus the singleton SyncStorage and
          // AuthModule.
          return (T) new MoreViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.getTheme(), singletonCImpl.getCurrency(), viewModelCImpl.getAccountChanges(), singletonCImpl.provideAuthModuleProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.provideAnalyticsServiceProvider.get(), singletonCImpl.signOut(), viewModelCImpl.deleteAccount(), singletonCImpl.isPremiumUser());

          case 22: // saldo.receiptscanner.app.ui.splash.onboarding.OnboardingViewModel 
          // UpdatePurposeReason is built for this ViewModel alone around the AccountRepository.
          return (T) new OnboardingViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideAnalyticsServiceProvider.get(), viewModelCImpl.updatePurposeReason());

          case 23: // saldo.receiptscanner.app.ui.paywall.PaywallViewModel 
          // PurchaseModule is the singleton shared with PaywallFragment, so ViewModel and fragment
          // see one instance.
          return (T) new PaywallViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.providePurchaseModuleProvider.get(), singletonCImpl.provideAnalyticsServiceProvider.get());

          case 24: // saldo.receiptscanner.app.ui.main.reports.report_action.ReportActionViewModel 
          // Context, a new DeleteLocalReport and the handle; no analytics is passed.
          return (T) new ReportActionViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.deleteLocalReport(), viewModelCImpl.savedStateHandle);

          case 25: // saldo.receiptscanner.app.ui.main.report.ReportDetailsViewModel 
          // Thirteen arguments; it shares InMemoryReportExpenses with cases 26 (through
          // GetReportPdfPreview) and 32, while its three gates each build their own premium and
          // free-trial objects.
          return (T) new ReportDetailsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.createNewReport(), viewModelCImpl.saveLocalReport(), viewModelCImpl.formatPrice(), new FormatDate(), viewModelCImpl.convertAmount(), singletonCImpl.inMemoryReportExpensesProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.provideAnalyticsServiceProvider.get(), viewModelCImpl.getReportCSV(), viewModelCImpl.canSaveReport(), viewModelCImpl.canPreviewReport(), viewModelCImpl.canSendReport());

          case 26: // saldo.receiptscanner.app.ui.main.report.preview.ReportPreviewViewModel 
          // getReportPdfPreview() is where this ViewModel gets the shared InMemoryReportExpenses.
          return (T) new ReportPreviewViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.getReportPdfPreview(), viewModelCImpl.savedStateHandle);

          case 27: // saldo.receiptscanner.app.ui.main.reports.ReportsViewModel 
          // DeleteLocalReport here is a separate instance from the one case 24 receives.
          return (T) new ReportsViewModel(viewModelCImpl.getExpensesUpdates(), viewModelCImpl.getReportsUpdates(), viewModelCImpl.deleteLocalReport(), viewModelCImpl.savedStateHandle, singletonCImpl.provideAnalyticsServiceProvider.get());

          case 28: // saldo.receiptscanner.app.ui.main.more.more_apps.SaldoAppViewModel 
          return (T) new SaldoAppViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAnalyticsServiceProvider.get(), viewModelCImpl.savedStateHandle);

          case 29: // saldo.receiptscanner.app.ui.main.scanner.ScannerViewModel 
          // Seven arguments; SaveLocalExpense and CreateNewExpense come from SingletonCImpl,
          // MakeReceiptImages from this component.
          return (T) new ScannerViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.saveLocalExpense(), viewModelCImpl.makeReceiptImages(), singletonCImpl.createNewExpense(), viewModelCImpl.savedStateHandle, singletonCImpl.provideAnalyticsServiceProvider.get(), singletonCImpl.isPremiumUser());

          case 30: // saldo.receiptscanner.app.ui.main.expense.select_category.SelectCategoryViewModel 
          // The only case besides case 35 that takes no SavedStateHandle and no Context.
          return (T) new SelectCategoryViewModel(viewModelCImpl.getCategories(), viewModelCImpl.getCategoriesUpdates());

          case 31: // saldo.receiptscanner.app.ui.main.expense.select_currency.SelectCurrencyViewModel 
          return (T) new SelectCurrencyViewModel(new GetCurrencyList(), viewModelCImpl.savedStateHandle);

          case 32: // saldo.receiptscanner.app.ui.main.report.select_expense.SelectExpenseViewModel 
          // The InMemoryReportExpenses given here is the singleton instance, not a copy per
          // ViewModel.
          return (T) new SelectExpenseViewModel(viewModelCImpl.getRecognizedExpenses(), viewModelCImpl.getRecognizedExpensesUpdates(), viewModelCImpl.searchRecognizedExpenses(), singletonCImpl.inMemoryReportExpensesProvider.get(), viewModelCImpl.savedStateHandle);

          case 33: // saldo.receiptscanner.app.ui.main.more.theme.SelectThemeViewModel 
          // The same AccountRepository reaches this ViewModel three times: directly, inside
          // UpdateTheme's SendUserProperties chain, and inside GetNightMode.
          return (T) new SelectThemeViewModel(singletonCImpl.provideAccountRepositoryProvider.get(), viewModelCImpl.updateTheme(), singletonCImpl.getNightMode(), viewModelCImpl.savedStateHandle);

          case 34: // saldo.receiptscanner.app.ui.main.expenses.tags.tag.TagViewModel 
          // Two TagsApi objects come in through deleteTag() and postTag(), sharing the one
          // TagsController.
          return (T) new TagViewModel(viewModelCImpl.deleteTag(), viewModelCImpl.postTag(), singletonCImpl.provideAnalyticsServiceProvider.get());

          case 35: // saldo.receiptscanner.app.ui.main.expenses.tags.TagsViewModel 
          return (T) new TagsViewModel(viewModelCImpl.getTags(), singletonCImpl.provideAnalyticsServiceProvider.get());

          // Unreachable while initialize() assigns only ids 0 to 35; the AssertionError carries
          // the offending id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Sits between the singleton graph and activities; its only binding of its own is an
  // ActivityRetainedLifecycle, and it hands out ActivityCBuilders that carry it and the singleton
  // component down.
  private static final class ActivityRetainedCImpl extends ExpenseTrackerApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck memoizes the lifecycle, so getActivityRetainedLifecycle() returns one instance
      // for the life of this component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Serves a single id; the switch mirrors the larger SwitchingProvider classes so further
     * retained bindings would become new cases.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle object comes from the library's own module factory; nothing from the
          // singleton graph is passed in.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Keeps a reference to the singleton graph but provides no bindings and declares no inject
  // methods.
  private static final class ServiceCImpl extends ExpenseTrackerApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Root of the graph: initialize() fills 36 provider fields, 33 through DoubleCheck and the 3
  // worker factories through SingleCheck, so each binding is built on its first get() and then
  // shared by every child component and worker. The private methods build unscoped objects per
  // call around those cached instances.
  private static final class SingletonCImpl extends ExpenseTrackerApp_HiltComponents.SingletonC {
    /**
     * Read by every provideContext call in the graph, including from child components, which reach
     * it as singletonCImpl.applicationContextModule.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    private Provider<AnalyticsCore> provideAnalyticsServiceProvider;

    /**
     * Repositories have two providers: the Impl provider builds the concrete class, and the
     * interface provider passes whatever it returns through RepositoryModule; both are memoized
     * and consumers ask for the interface one.
     */
    private Provider<AccountRepositoryImpl> accountRepositoryImplProvider;

    private Provider<AccountRepository> provideAccountRepositoryProvider;

    /**
     * The three worker-factory providers are the ones placed into the worker map in
     * mapOfStringAndProviderOfWorkerAssistedFactoryOf.
     */
    private Provider<ClearTempPdfWorker_AssistedFactory> clearTempPdfWorker_AssistedFactoryProvider;

    private Provider<AuthModule> provideAuthModuleProvider;

    private Provider<FileUploadService> provideFileUploadServiceProvider;

    private Provider<DatabaseFactory> provideDatabaseFactoryProvider;

    /**
     * One Database per graph; every DAO method below asks this provider, so all DAOs come from the
     * same instance.
     */
    private Provider<Database> provideDatabaseProvider;

    private Provider<ImagesRepositoryImpl> imagesRepositoryImplProvider;

    private Provider<ImagesRepository> provideImageRepositoryProvider;

    private Provider<AccountingEntitiesModule> provideAccountingEntitiesModuleProvider;

    private Provider<SyncStorage> provideSyncStorageProvider;

    private Provider<SyncController> provideCloudServiceProvider;

    private Provider<CategoriesRepositoryImpl> categoriesRepositoryImplProvider;

    private Provider<CategoriesRepository> provideCategoriesRepositoryProvider;

    private Provider<ReportsRepositoryImpl> reportsRepositoryImplProvider;

    private Provider<ReportsRepository> provideReportsRepositoryProvider;

    private Provider<ExpenseRepositoryImpl> expenseRepositoryImplProvider;

    private Provider<ExpenseRepository> provideReceiptRepositoryProvider;

    private Provider<SyncWorker_AssistedFactory> syncWorker_AssistedFactoryProvider;

    private Provider<UploadImageWorker_AssistedFactory> uploadImageWorker_AssistedFactoryProvider;

    private Provider<CommonModule> provideCommonModuleProvider;

    private Provider<PurchaseModule> providePurchaseModuleProvider;

    private Provider<LocalBroadcastManager> provideLocalBroadcastManagerProvider;

    private Provider<AuthStateLiveData> authStateLiveDataProvider;

    private Provider<RemoteConfigRepositoryImpl> remoteConfigRepositoryImplProvider;

    private Provider<RemoteConfigRepository> provideRemoteConfigRepositoryProvider;

    private Provider<LocalStorageRS> provideLocalStorageProvider;

    private Provider<ReviewManager> provideReviewManagerProvider;

    private Provider<PermissionHelper> providePermissionHelperProvider;

    private Provider<CurrenciesRepositoryImpl> currenciesRepositoryImplProvider;

    private Provider<CurrenciesRepository> provideCurrenciesRepositoryImplProvider;

    private Provider<CurrenciesService> provideCurrenciesServiceProvider;

    private Provider<SupportEmailController> provideSupportEmailControllerProvider;

    /**
     * One InMemoryReportExpenses per graph, shared by ReportDetailsViewModel,
     * SelectExpenseViewModel and GetReportPdfPreview.
     */
    private Provider<InMemoryReportExpenses> inMemoryReportExpensesProvider;

    private Provider<TagsController> provideTagsControllerProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // Called from the constructor so all provider fields are set before the component is
      // returned to anyone.
      initialize(applicationContextModuleParam);

    }

    /**
     * GetMasterKey is unscoped and is used only while building AccountRepositoryImpl (case 2),
     * which happens once per component.
     */
    private GetMasterKey getMasterKey() {
      return new GetMasterKey(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private GetNightMode getNightMode() {
      // New per call; used by application injection and by SelectThemeViewModel, both over the one
      // AccountRepository.
      return new GetNightMode(provideAccountRepositoryProvider.get());
    }

    private FileUploadApi fileUploadApi() {
      // The FileUploadService sits behind a Lazy, so neither it nor AuthModule is built until an
      // upload actually reads it; syncImages() and UploadImageWorker each get their own
      // FileUploadApi.
      return new FileUploadApi(DoubleCheck.lazy(provideFileUploadServiceProvider));
    }

    private FilesDao filesDao() {
      // Unscoped: each call asks DatabaseModule for a FilesDao from the single Database; only
      // ImagesRepositoryImpl (case 8) calls it, and that runs once per graph.
      return DatabaseModule_ProvideFilesDaoFactory.provideFilesDao(provideDatabaseProvider.get());
    }

    private SyncImages syncImages() {
      // Built fresh each time a SyncWorker is created, combining the application Context,
      // AuthModule, a new FileUploadApi, ImagesRepository and Database.
      return new SyncImages(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideAuthModuleProvider.get(), fileUploadApi(), provideImageRepositoryProvider.get(), provideDatabaseProvider.get());
    }

    private SyncApi syncApi() {
      // Each sync repository gets its own SyncApi, but all their Lazies read the one memoized
      // SyncController provider.
      return new SyncApi(DoubleCheck.lazy(provideCloudServiceProvider));
    }

    private CategoriesDao categoriesDao() {
      // Called only from case 15, so in practice one CategoriesDao is requested per graph.
      return DatabaseModule_ProvideCategoriesDaoFactory.provideCategoriesDao(provideDatabaseProvider.get());
    }

    private CategoriesSyncRepository categoriesSyncRepository() {
      // Each of the three sync repositories pairs the singleton SyncStorage with a new SyncApi and
      // the matching singleton repository.
      return new CategoriesSyncRepository(provideSyncStorageProvider.get(), syncApi(), provideCategoriesRepositoryProvider.get());
    }

    private ReportsDao reportsDao() {
      // Called only from case 17, when ReportsRepositoryImpl is first built.
      return DatabaseModule_ProvideReportsDaoFactory.provideReportsDao(provideDatabaseProvider.get());
    }

    private ReportsSyncRepository reportsSyncRepository() {
      return new ReportsSyncRepository(provideSyncStorageProvider.get(), syncApi(), provideReportsRepositoryProvider.get());
    }

    private ExpensesDao expensesDao() {
      // Called from case 19 and from ViewModelCImpl.deleteTag(), so the tag path and
      // ExpenseRepositoryImpl use DAOs from the same Database.
      return DatabaseModule_ProvideReceiptsDaoFactory.provideReceiptsDao(provideDatabaseProvider.get());
    }

    private ExpensesSyncRepository expensesSyncRepository() {
      return new ExpensesSyncRepository(provideSyncStorageProvider.get(), syncApi(), provideReceiptRepositoryProvider.get());
    }

    private FullSyncUseCase fullSyncUseCase() {
      // One call constructs three sync repositories and three SyncApi wrappers, reading
      // SyncStorage three times (one cached instance), plus the singleton AuthModule and
      // AccountingEntitiesModule.
      return new FullSyncUseCase(provideAuthModuleProvider.get(), provideAccountingEntitiesModuleProvider.get(), categoriesSyncRepository(), reportsSyncRepository(), expensesSyncRepository());
    }

    private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      // Three entries keyed by each worker's fully qualified class name; the raw Provider casts
      // let each specific factory provider fit the wildcard value type.
      return ImmutableMap.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("saldo.receiptscanner.app.ui.workers.ClearTempPdfWorker", ((Provider) clearTempPdfWorker_AssistedFactoryProvider), "saldo.receiptscanner.app.data.workers.SyncWorker", ((Provider) syncWorker_AssistedFactoryProvider), "saldo.receiptscanner.app.data.image_storage.UploadImageWorker", ((Provider) uploadImageWorker_AssistedFactoryProvider));
    }

    private HiltWorkerFactory hiltWorkerFactory() {
      // Builds a new map and factory on each call; injectExpenseTrackerApp2 is the only caller.
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    private NotificationHelper notificationHelper() {
      return new NotificationHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private InitNotificationChannels initNotificationChannels() {
      // Fresh per call with its own NotificationHelper; the application injection is the only
      // user.
      return new InitNotificationChannels(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), notificationHelper());
    }

    private PrepareSingleAccountingEntity prepareSingleAccountingEntity() {
      // Only AuthStateLiveData (case 21) takes it, and that is built once.
      return new PrepareSingleAccountingEntity(provideAccountingEntitiesModuleProvider.get());
    }

    private GetCurrency getCurrency() {
      // Unscoped wrapper around the AccountRepository; callers include createNewExpense(),
      // createNewReport(), CurrencyListAdapter, ItemsViewModel and MoreViewModel, each getting its
      // own.
      return new GetCurrency(provideAccountRepositoryProvider.get());
    }

    private CreateNewExpense createNewExpense() {
      // Each call makes a CreateNewExpense with its own GetCurrency and the singleton
      // AccountingEntitiesModule.
      return new CreateNewExpense(getCurrency(), provideAccountingEntitiesModuleProvider.get());
    }

    private GetExpensesCount getExpensesCount() {
      return new GetExpensesCount(provideReceiptRepositoryProvider.get());
    }

    private GetReportsCounter getReportsCounter() {
      return new GetReportsCounter(provideReportsRepositoryProvider.get());
    }

    private GetThemeName getThemeName() {
      return new GetThemeName(provideAccountRepositoryProvider.get());
    }

    private IsPremiumUser isPremiumUser() {
      // A thin wrapper built anew for every caller; all copies read the one PurchaseModule.
      return new IsPremiumUser(providePurchaseModuleProvider.get());
    }

    private SendUserProperties sendUserProperties() {
      // Five inputs: the singleton AnalyticsCore and four fresh objects, GetExpensesCount,
      // GetReportsCounter, GetThemeName and IsPremiumUser.
      return new SendUserProperties(provideAnalyticsServiceProvider.get(), getExpensesCount(), getReportsCounter(), getThemeName(), isPremiumUser());
    }

    private SaveLocalExpense saveLocalExpense() {
      // Each call builds its own SendUserProperties chain, so AnalyticsCore appears both directly
      // and inside that chain; both references are the one cached instance.
      return new SaveLocalExpense(provideReceiptRepositoryProvider.get(), sendUserProperties(), provideAnalyticsServiceProvider.get());
    }

    private DeleteAllLocalData deleteAllLocalData() {
      // Combines the categories, expense and reports repositories; signOut() is its only caller.
      return new DeleteAllLocalData(provideCategoriesRepositoryProvider.get(), provideReceiptRepositoryProvider.get(), provideReportsRepositoryProvider.get());
    }

    private SignOut signOut() {
      // Built once inside AuthStateLiveData (memoized) and again for each MoreViewModel, every
      // copy sharing SyncStorage and AuthModule.
      return new SignOut(deleteAllLocalData(), provideSyncStorageProvider.get(), provideAuthModuleProvider.get());
    }

    private SendBroadcastAction sendBroadcastAction() {
      // Wraps the singleton LocalBroadcastManager; used by AuthStateLiveData and
      // MainActivityViewModel.
      return new SendBroadcastAction(provideLocalBroadcastManagerProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // DoubleCheck locks on the first get() so concurrent callers see a single AnalyticsCore.
      this.provideAnalyticsServiceProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsCore>(singletonCImpl, 0));
      this.accountRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<AccountRepositoryImpl>(singletonCImpl, 2));
      this.provideAccountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AccountRepository>(singletonCImpl, 1));
      // SingleCheck caches the first instance without locking, so two threads racing on the first
      // get() could each build a factory, but later gets return the cached one.
      this.clearTempPdfWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<ClearTempPdfWorker_AssistedFactory>(singletonCImpl, 3));
      this.provideAuthModuleProvider = DoubleCheck.provider(new SwitchingProvider<AuthModule>(singletonCImpl, 5));
      this.provideFileUploadServiceProvider = DoubleCheck.provider(new SwitchingProvider<FileUploadService>(singletonCImpl, 6));
      this.provideDatabaseFactoryProvider = DoubleCheck.provider(new SwitchingProvider<DatabaseFactory>(singletonCImpl, 10));
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Database>(singletonCImpl, 9));
      this.imagesRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<ImagesRepositoryImpl>(singletonCImpl, 8));
      // The first provideImageRepositoryProvider.get() runs id 7, which asks id 8; id 8 calls
      // filesDao(), which asks id 9, which asks id 10 for a DatabaseFactory built from the
      // application Context. Database, ImagesRepositoryImpl and ImagesRepository are then each
      // cached, so later gets skip the chain.
      this.provideImageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ImagesRepository>(singletonCImpl, 7));
      this.provideAccountingEntitiesModuleProvider = DoubleCheck.provider(new SwitchingProvider<AccountingEntitiesModule>(singletonCImpl, 11));
      this.provideSyncStorageProvider = DoubleCheck.provider(new SwitchingProvider<SyncStorage>(singletonCImpl, 12));
      this.provideCloudServiceProvider = DoubleCheck.provider(new SwitchingProvider<SyncController>(singletonCImpl, 13));
      this.categoriesRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<CategoriesRepositoryImpl>(singletonCImpl, 15));
      this.provideCategoriesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CategoriesRepository>(singletonCImpl, 14));
      this.reportsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<ReportsRepositoryImpl>(singletonCImpl, 17));
      this.provideReportsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ReportsRepository>(singletonCImpl, 16));
      this.expenseRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<ExpenseRepositoryImpl>(singletonCImpl, 19));
      this.provideReceiptRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ExpenseRepository>(singletonCImpl, 18));
      this.syncWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<SyncWorker_AssistedFactory>(singletonCImpl, 4));
      this.uploadImageWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<UploadImageWorker_AssistedFactory>(singletonCImpl, 20));
      this.provideCommonModuleProvider = DoubleCheck.provider(new SwitchingProvider<CommonModule>(singletonCImpl, 22));
      this.providePurchaseModuleProvider = DoubleCheck.provider(new SwitchingProvider<PurchaseModule>(singletonCImpl, 23));
      this.provideLocalBroadcastManagerProvider = DoubleCheck.provider(new SwitchingProvider<LocalBroadcastManager>(singletonCImpl, 24));
      this.authStateLiveDataProvider = DoubleCheck.provider(new SwitchingProvider<AuthStateLiveData>(singletonCImpl, 21));
      this.remoteConfigRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<RemoteConfigRepositoryImpl>(singletonCImpl, 26));
      this.provideRemoteConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RemoteConfigRepository>(singletonCImpl, 25));
      this.provideLocalStorageProvider = DoubleCheck.provider(new SwitchingProvider<LocalStorageRS>(singletonCImpl, 27));
      this.provideReviewManagerProvider = DoubleCheck.provider(new SwitchingProvider<ReviewManager>(singletonCImpl, 28));
      this.providePermissionHelperProvider = DoubleCheck.provider(new SwitchingProvider<PermissionHelper>(singletonCImpl, 29));
      this.currenciesRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<CurrenciesRepositoryImpl>(singletonCImpl, 31));
      this.provideCurrenciesRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<CurrenciesRepository>(singletonCImpl, 30));
      this.provideCurrenciesServiceProvider = DoubleCheck.provider(new SwitchingProvider<CurrenciesService>(singletonCImpl, 32));
      this.provideSupportEmailControllerProvider = DoubleCheck.provider(new SwitchingProvider<SupportEmailController>(singletonCImpl, 33));
      this.inMemoryReportExpensesProvider = DoubleCheck.provider(new SwitchingProvider<InMemoryReportExpenses>(singletonCImpl, 34));
      this.provideTagsControllerProvider = DoubleCheck.provider(new SwitchingProvider<TagsController>(singletonCImpl, 35));
    }

    @Override
    public void injectExpenseTrackerApp(ExpenseTrackerApp expenseTrackerApp) {
      // The application's injection hook only forwards; the member assignments are in
      // injectExpenseTrackerApp2.
      injectExpenseTrackerApp2(expenseTrackerApp);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // No values are bound into this set, so it is always empty.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder per call; every retained component it yields shares this SingletonCImpl.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Same pattern as the retained builder: new per call, anchored to this graph.
      return new ServiceCBuilder(singletonCImpl);
    }

    private ExpenseTrackerApp injectExpenseTrackerApp2(ExpenseTrackerApp instance) {
      // Sets four members: the singleton AnalyticsCore and three fresh objects. The worker factory
      // receives the map of providers, not factory instances, so each worker's factory is created
      // only when first looked up.
      ExpenseTrackerApp_MembersInjector.injectAnalyticsCore(instance, provideAnalyticsServiceProvider.get());
      ExpenseTrackerApp_MembersInjector.injectGetNightMode(instance, getNightMode());
      ExpenseTrackerApp_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      ExpenseTrackerApp_MembersInjector.injectInitNotificationChannels(instance, initNotificationChannels());
      return instance;
    }

    /**
     * Serves all 36 singleton bindings by id; it is always wrapped in DoubleCheck or SingleCheck
     * in initialize(), which is what makes each case run once.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case must return the type the matching field declares, since the unchecked (T) cast
        // is only verified where the value is used.
        switch (id) {
          case 0: // com.braterel.core.analytics.AnalyticsCore 
          // Built from the application Context alone; this is the AnalyticsCore every component in
          // the graph receives.
          return (T) AnalyticsModule_ProvideAnalyticsServiceFactory.provideAnalyticsService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // saldo.receiptscanner.app.domain.interfaces.AccountRepository 
          // Reads the Impl provider rather than constructing anew, so the interface and the
          // concrete binding come from one AccountRepositoryImpl.
          return (T) RepositoryModule_ProvideAccountRepositoryFactory.provideAccountRepository(singletonCImpl.accountRepositoryImplProvider.get());

          case 2: // saldo.receiptscanner.app.data.repositories.AccountRepositoryImpl 
          // AccountRepositoryImpl is scoped, so its GetMasterKey, GetAmountFormat and
          // GetCurrencyByLocale are also built only once, and only here.
          return (T) new AccountRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.getMasterKey(), new GetAmountFormat(), new GetCurrencyByLocale());

          case 3: // saldo.receiptscanner.app.ui.workers.ClearTempPdfWorker_AssistedFactory 
          // This factory's create() passes only the Context and WorkerParameters;
          // ClearTempPdfWorker needs nothing from the graph.
          return (T) new ClearTempPdfWorker_AssistedFactory() {
            @Override
            public ClearTempPdfWorker create(Context context, WorkerParameters params) {
              return new ClearTempPdfWorker(context, params);
            }
          };

          case 4: // saldo.receiptscanner.app.data.workers.SyncWorker_AssistedFactory 
          // The factory itself is cached, but each create() builds a new SyncImages and
          // FullSyncUseCase, reading the singletons they need at that moment.
          return (T) new SyncWorker_AssistedFactory() {
            @Override
            public SyncWorker create(Context context, WorkerParameters params) {
              return new SyncWorker(context, params, singletonCImpl.syncImages(), singletonCImpl.fullSyncUseCase());
            }
          };

          case 5: // saldo.auth.modules.AuthModule 
          // Takes no dependencies, yet FileUploadService, SyncController, CurrenciesService,
          // SupportEmailController and TagsController are all built from it, so the first get of
          // any of those creates AuthModule first.
          return (T) AuthModules_ProvideAuthModuleFactory.provideAuthModule();

          case 6: // saldo.receiptscanner.app.data.network.api.fileupload.FileUploadService 
          // Only reached through the Lazy in fileUploadApi(), so the service is built on the first
          // upload rather than at startup.
          return (T) ApiModule_ProvideFileUploadServiceFactory.provideFileUploadService(singletonCImpl.provideAuthModuleProvider.get());

          case 7: // saldo.receiptscanner.app.domain.interfaces.ImagesRepository 
          return (T) RepositoryModule_ProvideImageRepositoryFactory.provideImageRepository(singletonCImpl.imagesRepositoryImplProvider.get());

          case 8: // saldo.receiptscanner.app.data.image_storage.ImagesRepositoryImpl 
          // Gets its FilesDao here, which is the point where the Database is first opened if
          // nothing opened it earlier.
          return (T) new ImagesRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.filesDao());

          case 9: // saldo.receiptscanner.app.data.db.Database 
          // The DatabaseFactory is itself cached (id 10), so the Database is created from the one
          // factory instance.
          return (T) DatabaseModule_ProvideDatabaseFactory.provideDatabase(singletonCImpl.provideDatabaseFactoryProvider.get());

          case 10: // saldo.receiptscanner.app.data.db.DatabaseFactory 
          // The only binding that receives the application Context directly on the database path.
          return (T) DatabaseModule_ProvideDatabaseFactoryFactory.provideDatabaseFactory(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 11: // saldo.auth.modules.AccountingEntitiesModule 
          // No dependencies; used by CreateNewExpense, CreateNewCategory, CreateNewReport,
          // TagsApi, FullSyncUseCase and the realtime and accounting-entity use cases.
          return (T) AuthModules_ProvideAccountingEntitiesModuleFactory.provideAccountingEntitiesModule();

          case 12: // saldo.auth.sync.SyncStorage 
          // Built from the application Context; shared by the three sync repositories and SignOut.
          return (T) SyncStorageModule_ProvideSyncStorageFactory.provideSyncStorage(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 13: // saldo.receiptscanner.app.data.network.api.cloud.SyncController 
          // Built from the singleton AuthModule and reached only through the Lazies in SyncApi.
          return (T) ApiModule_ProvideCloudServiceFactory.provideCloudService(singletonCImpl.provideAuthModuleProvider.get());

          case 14: // saldo.receiptscanner.app.domain.interfaces.CategoriesRepository 
          return (T) RepositoryModule_ProvideCategoriesRepositoryFactory.provideCategoriesRepository(singletonCImpl.categoriesRepositoryImplProvider.get());

          case 15: // saldo.receiptscanner.app.data.repositories.CategoriesRepositoryImpl 
          // The repository holds a DAO, and through it the single Database.
          return (T) new CategoriesRepositoryImpl(singletonCImpl.categoriesDao());

          case 16: // saldo.receiptscanner.app.domain.interfaces.ReportsRepository 
          return (T) RepositoryModule_ProvideReportsRepositoryFactory.provideReportsRepository(singletonCImpl.reportsRepositoryImplProvider.get());

          case 17: // saldo.receiptscanner.app.data.repositories.ReportsRepositoryImpl 
          return (T) new ReportsRepositoryImpl(singletonCImpl.reportsDao());

          case 18: // saldo.receiptscanner.app.domain.interfaces.ExpenseRepository 
          return (T) RepositoryModule_ProvideReceiptRepositoryFactory.provideReceiptRepository(singletonCImpl.expenseRepositoryImplProvider.get());

          case 19: // saldo.receiptscanner.app.data.repositories.ExpenseRepositoryImpl 
          // ExpenseRepositoryImpl is the ExpenseRepository behind every expense use case in the
          // graph.
          return (T) new ExpenseRepositoryImpl(singletonCImpl.expensesDao());

          case 20: // saldo.receiptscanner.app.data.image_storage.UploadImageWorker_AssistedFactory 
          return (T) new UploadImageWorker_AssistedFactory() {
            @Override
            public UploadImageWorker create(Context context, WorkerParameters params) {
              // Each worker gets a new FileUploadApi, while ImagesRepository, Database and
              // AuthModule are the cached instances.
              return new UploadImageWorker(context, params, singletonCImpl.fileUploadApi(), singletonCImpl.provideImageRepositoryProvider.get(), singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.provideAuthModuleProvider.get());
            }
          };

          case 21: // saldo.receiptscanner.app.domain.usecase.auth.AuthStateLiveData 
          // Seven dependencies, built once since this provider is memoized; the CreateNewExpense,
          // SaveLocalExpense and SignOut inside it are private to this one AuthStateLiveData.
          return (T) new AuthStateLiveData(singletonCImpl.provideCommonModuleProvider.get(), singletonCImpl.prepareSingleAccountingEntity(), singletonCImpl.provideAccountRepositoryProvider.get(), singletonCImpl.createNewExpense(), singletonCImpl.saveLocalExpense(), singletonCImpl.signOut(), singletonCImpl.sendBroadcastAction());

          case 22: // saldo.auth.modules.CommonModule 
          // Only AuthStateLiveData reads this provider.
          return (T) AuthModules_ProvideCommonModuleFactory.provideCommonModule();

          case 23: // saldo.auth.modules.PurchaseModule 
          // No dependencies; the PurchaseModule shared by every IsPremiumUser, MoreFragment,
          // PaywallFragment, PaywallViewModel and MainActivity.
          return (T) AuthModules_ProvidePurchaseModuleFactory.providePurchaseModule();

          case 24: // androidx.localbroadcastmanager.content.LocalBroadcastManager 
          // Built from the application Context; the one LocalBroadcastManager behind every
          // SendBroadcastAction.
          return (T) SystemModule_ProvideLocalBroadcastManagerFactory.provideLocalBroadcastManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 25: // saldo.receiptscanner.app.domain.interfaces.RemoteConfigRepository 
          // Interface binding over the cached RemoteConfigRepositoryImpl of case 26.
          return (T) RepositoryModule_ProvideRemoteConfigRepositoryFactory.provideRemoteConfigRepository(singletonCImpl.remoteConfigRepositoryImplProvider.get());

          case 26: // saldo.receiptscanner.app.data.repositories.RemoteConfigRepositoryImpl 
          return (T) new RemoteConfigRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 27: // saldo.receiptscanner.app.data.db.LocalStorageRS 
          // Only MainActivity receives LocalStorageRS.
          return (T) UtilsModule_ProvideLocalStorageFactory.provideLocalStorage(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 28: // com.google.android.play.core.review.ReviewManager 
          // Built from the application Context; MainFragment is the only consumer.
          return (T) ReviewModule_ProvideReviewManagerFactory.provideReviewManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 29: // saldo.utils.permission.PermissionHelper 
          // Shared by ScannerFragment and IntroTakeReceiptPhotoFragment.
          return (T) PermissionHelperModule_ProvidePermissionHelperFactory.providePermissionHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 30: // saldo.receiptscanner.app.domain.interfaces.CurrenciesRepository 
          // Interface binding over the cached CurrenciesRepositoryImpl of case 31; conversion and
          // currency-update use cases all read it.
          return (T) RepositoryModule_ProvideCurrenciesRepositoryImplFactory.provideCurrenciesRepositoryImpl(singletonCImpl.currenciesRepositoryImplProvider.get());

          case 31: // saldo.receiptscanner.app.data.repositories.CurrenciesRepositoryImpl 
          return (T) new CurrenciesRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 32: // saldo.receiptscanner.app.data.network.api.currencies.CurrenciesService 
          // Reached only through the Lazy in currenciesApi(), so it is built when UpdateCurrencies
          // first reads it.
          return (T) ApiModule_ProvideCurrenciesServiceFactory.provideCurrenciesService(singletonCImpl.provideAuthModuleProvider.get());

          case 33: // saldo.auth.api.controllers.SupportEmailController 
          // Reached only through the Lazy in supportEmailApi(), used by DeleteAccount.
          return (T) ApiModule_ProvideSupportEmailControllerFactory.provideSupportEmailController(singletonCImpl.provideAuthModuleProvider.get());

          case 34: // saldo.receiptscanner.app.domain.usecase.reports.InMemoryReportExpenses 
          // Takes no arguments; being memoized, it is the one instance all three report consumers
          // share.
          return (T) new InMemoryReportExpenses();

          case 35: // saldo.receiptscanner.app.data.network.api.tags.TagsController 
          // Built from AuthModule when the first TagsApi Lazy is read.
          return (T) ApiModule_ProvideTagsControllerFactory.provideTagsController(singletonCImpl.provideAuthModuleProvider.get());

          // Unreachable while initialize() uses only ids 0 to 35; the AssertionError reports the
          // bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
