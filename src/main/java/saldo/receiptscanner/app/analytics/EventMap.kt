/*
 * Defines the fixed strings that name tracked user actions and properties. Each constant is a
 * compile-time const, so Kotlin copies the literal into every place that uses it. That means the
 * text, not the constant's name, is what leaves the app. Constants are grouped by screen or flow,
 * and most values follow a screen_element_action pattern, but prefixes and wording often differ
 * from the constant names. Some constants share one value. The object holds no state and needs no
 * call order; it only supplies values.
 */
package saldo.receiptscanner.app.analytics

/**
 * Because every member is a const val, referencing one compiles to the literal itself. Renaming a
 * constant leaves the emitted text unchanged, while editing a value changes it for every caller
 * once they are recompiled.
 */
object EventMap {
    /**
     * These two have no screen prefix and no action suffix, unlike the event-style values that
     * follow.
     */
    const val IS_PREMIUM = "is_premium"
    const val USER_THEME = "user_theme"

    const val WELCOME_SHOWN = "welcome_shown"

    const val SIGN_IN_SHOWN = "sign_in_shown"
    const val SIGN_IN_STARTED = "sign_in_started"
    const val SIGN_IN_OPTION_CHOSEN = "sign_in_option_chosen"
    const val SIGN_IN_RESULT = "sign_in_result"
    const val SIGN_IN_FINISHED = "sign_in_finished"
    const val SIGN_IN_SUPPORT_CLICKED = "sign_in_support_clicked"
    const val SIGN_IN_SUCCESSFUL = "sign_in_successful"
    const val SIGN_UP_SUCCESSFUL = "sign_up_successful"

    /**
     * The value reads start_shown rather than started, and reports see only the value.
     */
    const val ONBOARDING_STARTED = "onboarding_start_shown"
    const val SIGN_IN_EMAIL_SHOWN = "sign_in_email_shown"
    const val SIGN_IN_EMAIL_CONFIRMATION_CODE_SHOWN = "sign_in_email_confirmation_code_shown"
    /**
     * The emitted text ends in applied, not inputted.
     */
    const val SIGN_IN_EMAIL_CONFIRMATION_CODE_INPUTTED = "sign_in_email_confirmation_code_applied"
    const val SIGN_IN_EMAIL_CONTINUE_CLICKED = "sign_in_email_continue_clicked"

    const val PAYWALL_SHOWN = "paywall_shown"
    const val PAYWALL_CLOSE_CLICKED = "paywall_close_clicked"
    const val PAYWALL_CONTINUE_CLICKED = "paywall_continue_clicked"
    const val PAYWALL_PLAN_CHANGED = "paywall_plan_changed"
    const val PAYWALL_TRIAL_SWITCH_CHANGED = "paywall_trial_switch_changed"
    /**
     * The value says link where the name says BTN.
     */
    const val PAYWALL_DEDUCT_BTN_CLICKED = "paywall_deduct_link_clicked"
    const val PAYWALL_BILLING_UNAVAILABLE = "paywall_billing_unavailable"
    /**
     * These three values carry no paywall_ prefix, so a filter on paywall_ will not include them.
     */
    const val PAYWALL_OFFER_SHOWN = "offer_shown"
    const val PAYWALL_OFFER_SKIP_CLICKED = "offer_skip_clicked"
    const val PAYWALL_OFFER_DISCOUNT_CLICKED = "offer_discount_clicked"

    const val SUBSCRIPTION_PURCHASED = "subscription_purchased"
    const val IN_APP_REVIEW_LAUNCHED = "in_app_review_launched"
    const val SUBSCRIPTION_NOT_ACKNOWLEDGED = "subscription_not_acknowledged"
    const val SUBSCRIPTION_ACKNOWLEDGED = "subscription_acknowledged"
    const val SUBSCRIPTION_ERROR = "subscription_error"
    const val CURRENCY_SELECTED = "currency_selected"

    const val DEDUCTION_SCREEN_BTN_CLICKED = "deduction_screen_btn_clicked"
    const val DEDUCTION_SCREEN_SHOWN = "deduction_screen_shown"

    const val TAGS_SHOWN = "tagslist_shown"
    const val TAG_CREATED = "tagslist_tag_created"
    /**
     * The value ends in renamed, so updates logged through this constant appear as renames.
     */
    const val TAG_UPDATED = "tagslist_tag_renamed"
    const val TAG_DELETED = "tagslist_tag_deleted"

    /**
     * Several values from here on mix camelCase segments into snake_case, for example
     * rsSubscription_expense_clicked. Exact-text matching must keep that casing.
     */
    const val RS_SUBS_EXPENSE_CLICKED = "rsSubscription_expense_clicked"
    const val PRODUCTPROMO_SHOWN = "productPromo_shown"
    const val PRODUCTPROMO_DOWNLOAD_CLICKED = "productPromo_download_clicked"
    const val SUPPORT_CHAT_SHOWN = "supportChat_shown"
    const val AUTHORISATION_SHOWN = "authorisation_shown"
    const val RECEIPTTEMPLATES_ADDRECEIPT_CLICKED = "receiptTemplates_addReceipt_clicked"
    const val RECEIPTTEMPLATES_RECEIPT_SELECTED = "receiptTemplates_receipt_selected"
    const val RECEIPTTEMPLATES_SCREEN_SHOWN = "receiptTemplates_screen_shown"
    const val RECEIPTTEMPLATES_SKIP_CLICKED = "receiptTemplates_skip_clicked"
    const val PUSH_OPENED = "push_opened"
    const val PUSH_SENT = "push_sent"
    const val PURPOSE_SCREEN_BTN_CLICKED = "purpose_screen_btn_clicked"
    /**
     * This holds the same string as PURPOSE_SCREEN_BTN_CLICKED. Events sent through either
     * constant arrive as one event, and changing only one value would split them.
     */
    const val PURPOSE_SCREEN_BUTTON_CLICKED = "purpose_screen_btn_clicked"
    const val UPD_WELCOME_SHOWN = "upd_welcome_shown"
    const val UPD_WELCOME_BUTTON_CLICKED = "upd_welcome_button_clicked"
    const val UPD_MIGRATION_FINISHED_SHOWN = "upd_migration_finished_shown"
    const val UPD_MIGRATION_FINISHED_SUCCESS_START_CLICKED = "upd_migration_finished_success_start_clicked"
    const val UPD_MIGRATION_FINISHED_FAIL_START_CLICKED = "upd_migration_finished_fail_start_clicked"
    const val UPD_MIGRATION_FINISHED_FAIL_RETRY_CLICKED = "upd_migration_finished_fail_retry_clicked"

    const val WELCOME_CAROUSEL_SCROLLED = "welcome_carousel_scrolled"
    const val WELCOME_2ND_SHOWN = "welcome_2nd_shown"
    const val WELCOME_3ND_SHOWN = "welcome_3nd_shown"
    const val WELCOME_4ND_SHOWN = "welcome_4nd_shown"
    const val WELCOME_BUTTON_CLICKED = "welcome_button_clicked"

    const val ITEMS_LIST_ADD_ITEM_CLICKED = "items_list_addItem_clicked"
    const val ITEMS_LIST_ITEM_CLICKED = "items_list_item_clicked"
    const val ITEMS_LIST_DELETE = "items_list_item_deleted"
    const val PURPOSE_SCREEN_SHOWN = "purpose_screen_shown"
    const val SYNC_ERROR_WIDGET_SHOWN = "sync_error_widget_shown"
    const val SYNC_ERROR_WIDGET_CLICKED = "sync_error_widget_clicked"

    const val EXPENSE_SHOWN = "expense_shown"
    const val EXPENSE_UPDATED = "expense_updated"
    const val EXPENSE_SAVED = "expense_saved"
    const val ITEM_SHOWN = "item_shown"
    const val ITEM_SAVED = "item_saved"

    /**
     * These values spell the ordinal out: EXPENSE_1_SAVED gives first_expense_saving_completed and
     * EXPENSE_7_SAVED gives seventh_expense_saving_completed.
     */
    const val EXPENSE_1_SAVED = "first_expense_saving_completed"
    const val EXPENSE_7_SAVED = "seventh_expense_saving_completed"

    //Install Referrer
    const val INSTALL_REFERRER = "install_referrer"

    const val CATEGORIES_LIST_SHOWN = "categories_list_shown"
    const val CATEGORIES_LIST_CATEGORY_SWIPED_FOR_DELETE = "categories_list_category_swiped_for_delete"
    const val CATEGORIES_LIST_UNDO_DELETE_CLICKED = "categories_list_undo_delete_clicked"
    const val CATEGORIES_LIST_CATEGORY_CLICKED = "categories_list_category_clicked"
    const val CATEGORIES_LIST_CREATE_CATEGORY_CLICKED = "categories_list_create_category_clicked"
    /**
     * The value is categories_list_category_created, the same string CATEGORY_UPDATED holds below.
     */
    const val CATEGORIES_LIST_UPDATED = "categories_list_category_created"
    /**
     * The save click is logged under the categories_list_ prefix with the text category_saved.
     */
    const val CATEGORY_SAVE_CLICKED = "categories_list_category_saved"
    /**
     * This repeats the CATEGORIES_LIST_UPDATED value, so the two cannot be told apart once sent.
     */
    const val CATEGORY_UPDATED = "categories_list_category_created"
    /**
     * Unlike its neighbours, this value starts with category_ rather than categories_list_.
     */
    const val CATEGORY_CLOSE_CLICKED = "category_close_clicked"

    //Onboarding
    const val ONBOARDING_SCAN_SHOWN = "onboardingScan_shown"
    const val ONBOARDING_SCAN_CLICKED = "onboardingScan_scan_clicked"
    const val ONBOARDING_WITHOUT_SCAN_CLICKED = "onboardingScan_withoutScan_clicked"

    //Expenses list
    const val EXPENSES_LIST_SHOWN = "expenses_list_shown"
    const val EXPENSES_LIST_NEW_EXPENSE_CLICKED = "expenses_list_create_expense_clicked"
    const val EXPENSES_LIST_EXPENSE_CLICKED = "expenses_list_expense_clicked"
    const val EXPENSES_LIST_EXPENSE_DELETE = "expenses_list_expense_deleted"
    const val EXPENSES_LIST_SEARCH_CLICKED = "expenses_list_search_clicked"
    const val EXPENSES_LIST_FIRSTRECEIPTSCAN_CLICKED = "expenses_list_firstReceiptScan_clicked"
    /**
     * Like REPORTS_COUNT, this value has no action suffix, unlike the event names around it.
     */
    const val EXPENSES_COUNT = "expenses_count"

    //Expense
    const val EXPENSE_CATEGORY_CLICKED = "expense_category_clicked"
    const val EXPENSE_CURRENCY_CLICKED = "expense_currency_clicked"
    const val EXPENSE_ADD_RECEIPT_CLICKED = "expense_addReceipt_clicked"
    const val EXPENSE_ADD_RECEIPT_ADDED = "expense_addReceipt_added"
    const val EXPENSE_CLOSE_CLICKED = "expense_close_clicked"
    const val EXPENSE_MERCHANT_CLICKED = "expense_merchant_clicked"
    /**
     * Picking a merchant is sent as expense_merchantDropdown_selected, which keeps the camelCase
     * segment.
     */
    const val EXPENSE_MERCHANT_PICKED = "expense_merchantDropdown_selected"
    const val EXPENSE_DESCRIPTION_CLICKED = "expense_description_clicked"
    const val EXPENSE_TOTAL_CLICK = "expense_total_click"
    const val EXPENSE_DATE_CLICKED = "expense_date_clicked"
    const val EXPENSE_DELETED = "expense_deleted"
    const val EXPENSE_ITEMS_CLICKED = "expense_items_click"
    const val EXPENSE_TAGS_CLICKED = "expense_tag_clicked"
    const val EXPENSE_PHOTO_CLICKED = "expense_photo_clicked"
    const val EXPENSE_OCR_STARTED = "expense_ocr_started"
    const val EXPENSE_OCR_FINISHED = "expense_ocr_finished"
    const val EXPENSE_RECOGNITION_RESPONSE = "expense_ocr_response"
    /**
     * The value expense_photo_retake shares its stem with the retake-method value below, so a
     * prefix match on it catches both.
     */
    const val EXPENSE_UPDATE_IMAGE_CLICKED = "expense_photo_retake"
    const val EXPENSE_RETAKE_PHOTO_OPTION_PICKED = "expense_photo_retake_method_selected"

    //Item
    const val ITEM_PRICE_CLICKED = "item_price_clicked"
    const val ITEM_QUANTITY_CLICKED = "item_quantity_clicked"
    const val ITEM_TOTAL_CLICKED = "item_total_clicked"

    //Reports list
    const val REPORTS_LIST_SHOWN = "reports_list_shown"
    const val REPORTS_LIST_NEW_REPORT_CLICKED = "reports_list_new_report_clicked"
    const val REPORTS_LIST_REPORT_CLICKED = "reports_list_report_clicked"
    const val REPORT_LIST_SEARCH_CLICKED = "reports_list_search_clicked"

    //Report
    const val REPORT_SHOWN = "report_shown"
    const val REPORT_SAVED = "report_saved"
    const val REPORT_UPDATED = "report_updated"
    const val REPORT_SORT_CLICKED = "report_sort_clicked"
    /**
     * Adding to or removing from a report uses long report_expenses_list_ values. These are
     * separate from report_addExpenses_clicked below.
     */
    const val REPORT_ADD_EXPENSE_CLICKED = "report_expenses_list_add_to_report_expense_clicked"
    const val REPORT_REMOVE_EXPENSE_CLICKED = "report_expenses_list_delete_from_report_expense_clicked"
    const val REPORT_ADD_EXPENSES_CLICKED = "report_addExpenses_clicked"
    const val REPORT_EXPENSE_CLICKED = "report_expense_clicked"
    const val REPORT_EXPENSE_DELETE_CLICKED = "report_expense_delete_from_report_clicked"
    const val REPORT_EXPENSE_SWIPED_FOR_DELETE = "report_expense_swiped_for_delete"
    const val REPORT_UNDO_DELETE_CLICKED = "report_undo_delete_clicked"
    /**
     * REPORT_SHARE_CLICKED holds this same string, so export and share taps arrive as one event.
     */
    const val REPORT_EXPORT_CLICKED = "report_export_clicked"
    const val REPORT_SEND_CLICKED = "report_send_clicked"
    const val REPORT_SAVE_CLICKED = "report_save_clicked"
    /**
     * This repeats the REPORT_EXPORT_CLICKED value rather than a share-specific string.
     */
    const val REPORT_SHARE_CLICKED = "report_export_clicked"
    const val REPORT_CLOSE_CLICKED = "report_close_clicked"
    const val REPORT_DATE_CLICKED = "report_date_clicked"
    const val REPORT_ATTACH_RECEIPTS_CLICKED = "report_attachReceipts_clicked"
    /**
     * The value says title_clicked where the name says NAME_ENTERED.
     */
    const val REPORT_NAME_ENTERED = "report_title_clicked"
    const val REPORTS_COUNT = "reports_count"
    /**
     * The preview events share the report_preview_ prefix, so they can be filtered apart from the
     * report screen events.
     */
    const val REPORT_PREVIEW_SHOWN =  "report_preview_shown"
    const val REPORT_PREVIEW_BACK_CLICKED = "report_preview_back_clicked"
    const val REPORT_PREVIEW_SEND_CLICKED = "report_preview_send_clicked"
    const val REPORT_PREVIEW_SHARE_CLICKED = "report_preview_share_clicked"
    const val REPORT_PREVIEW_PRINT_CLICKED = "report_preview_print_clicked"

    /**
     * These values start with report_expenses_list_, the same prefix as the add and remove values
     * above.
     */
    const val REPORT_EXPENSES_LIST_CLICKED = "report_expenses_list_expense_clicked"
    const val REPORT_EXPENSES_LIST_CLOSE_CLICKED = "report_expenses_list_close_clicked"
    /**
     * The value is report_expenses_list_search_closed_clicked, with closed before clicked.
     */
    const val REPORT_EXPENSES_SEARCH_CLOSE_CLICKED = "report_expenses_list_search_closed_clicked"
    const val REPORT_EXPENSES_SEARCH_CLICKED = "report_expenses_list_search_clicked"
    /**
     * Despite the REPORT_ name, this value starts with reports_list_, grouping it with the reports
     * list events.
     */
    const val REPORT_LIST_REPORT_DELETED = "reports_list_report_deleted"

    // Settings
    const val MORE_RATE_US_CLICKED = "settings_rate_us_clicked"
    const val MORE_CATEGORIES_CLICKED = "settings_categories_clicked"
    const val MORE_HELP_CENTER_CLICKED = "settings_help_center_clicked"
    const val MORE_PRIVACY_POLICY_CLICKED = "settings_privacy_policy_clicked"
    const val MORE_TERMS_OF_USE_CLICKED = "settings_terms_of_use_clicked"
    const val MORE_TAGS_CLICKED = "settings_tags_clicked"
    const val MORE_SHOWN = "settings_shown"
    const val MORE_CURRENCY_CLICKED = "settings_currency_clicked"
    const val MORE_THEME_CLICKED = "settings_theme_clicked"
    /**
     * The value getFullversion_clicked has no settings_ or more_ prefix at all.
     */
    const val MORE_GET_FULL_VERSION = "getFullversion_clicked"
    /**
     * From here to the end, values use the more_ prefix instead of settings_.
     */
    const val MORE_SIGN_IN_CLICKED = "more_sign_in_clicked"
    const val MORE_SIGN_OUT_CLICKED = "more_sign_out_clicked"
    const val MORE_SUBSCRIBE_CLICKED = "more_subscribe_clicked"
    const val MORE_MANAGE_SUBSCRIPTION_CLICKED = "more_manage_subscription_clicked"

}
