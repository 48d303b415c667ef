/*
 * Maps each layout this app binds to the binding class that wires it, so the data binding library
 * can turn an inflated root view into a typed ViewDataBinding. A lookup starts from a layout
 * resource id: layoutIds turns it into a local number from 1 to 185, getDataBinder switches on
 * that number, checks that the root view's tag is the exact string for that layout, and constructs
 * the matching binding class. InnerLayoutIdLookup runs the other way, from a tag string back to a
 * layout id, and InnerBrLookup turns numeric binding variable ids into their names.
 * collectDependencies returns two further mappers for the library to consult alongside this one.
 * The tables are filled once in static initializers and only read afterwards by the code here, and
 * layoutIds, the switch cases and InnerLayoutIdLookup must agree entry for entry.
 */
package com.sydenex.android.cep;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.databinding.AccountListItemBindingImpl;
import com.sydenex.android.cep.databinding.AccountRefreshedButtonBindingImpl;
import com.sydenex.android.cep.databinding.AccountSignInBindingImpl;
import com.sydenex.android.cep.databinding.ActivityProductDetailImageItemBindingImpl;
import com.sydenex.android.cep.databinding.BarcodeScanActivityBindingImpl;
import com.sydenex.android.cep.databinding.BundleIndicatorItemComponentBindingImpl;
import com.sydenex.android.cep.databinding.CalendarBottomsheetBindingImpl;
import com.sydenex.android.cep.databinding.CartSortingBottomsSheetBindingImpl;
import com.sydenex.android.cep.databinding.CatalogFiltersActivityBindingImpl;
import com.sydenex.android.cep.databinding.ComponentBarcodeScanFooterBindingImpl;
import com.sydenex.android.cep.databinding.ComponentBrandsBindingImpl;
import com.sydenex.android.cep.databinding.ComponentBrandsItemBindingImpl;
import com.sydenex.android.cep.databinding.ComponentCategoryItemBindingImpl;
import com.sydenex.android.cep.databinding.ComponentCategoryListBindingImpl;
import com.sydenex.android.cep.databinding.ComponentFilterGridItemBindingImpl;
import com.sydenex.android.cep.databinding.ComponentFiltersBindingImpl;
import com.sydenex.android.cep.databinding.ComponentFiltersItemBindingImpl;
import com.sydenex.android.cep.databinding.ComponentNotificationLayoutBindingImpl;
import com.sydenex.android.cep.databinding.ComponentNotificationOptionBindingImpl;
import com.sydenex.android.cep.databinding.ComponentNotificationOptionItemBindingImpl;
import com.sydenex.android.cep.databinding.ComponentOrderStatusBindingImpl;
import com.sydenex.android.cep.databinding.ComponentOrderStatusCardBindingImpl;
import com.sydenex.android.cep.databinding.ComponentOrderStatusEmptyStateCardBindingImpl;
import com.sydenex.android.cep.databinding.ComponentOrderStatusLoadingCardBindingImpl;
import com.sydenex.android.cep.databinding.ComponentOrderStatusTabBindingImpl;
import com.sydenex.android.cep.databinding.ComponentOrderStatusTabItemBindingImpl;
import com.sydenex.android.cep.databinding.ComponentPaymentFooterBindingImpl;
import com.sydenex.android.cep.databinding.ComponentPaymentFooterSavePaymentBindingImpl;
import com.sydenex.android.cep.databinding.ComponentPaymentItemBindingImpl;
import com.sydenex.android.cep.databinding.ComponentPaymentListBindingImpl;
import com.sydenex.android.cep.databinding.ComponentScanFooterBindingImpl;
import com.sydenex.android.cep.databinding.CreatePlannedRequestCellBindingImpl;
import com.sydenex.android.cep.databinding.CreateSmallPartsOrderCellBindingImpl;
import com.sydenex.android.cep.databinding.EditNotificationsActivityBindingImpl;
import com.sydenex.android.cep.databinding.EditNotificationsDisabledBindingImpl;
import com.sydenex.android.cep.databinding.EditNotificationsHeaderBindingImpl;
import com.sydenex.android.cep.databinding.EditNotificationsItemBindingImpl;
import com.sydenex.android.cep.databinding.EquipmentEmptyBindingImpl;
import com.sydenex.android.cep.databinding.EquipmentFreestyleDispenserItemBindingImpl;
import com.sydenex.android.cep.databinding.EquipmentFreestyleOutletSelectorItemBindingImpl;
import com.sydenex.android.cep.databinding.EquipmentHeaderCellBindingImpl;
import com.sydenex.android.cep.databinding.EquipmentHeaderDescriptionCellBindingImpl;
import com.sydenex.android.cep.databinding.EquipmentLatestCaseHistoryItemBindingImpl;
import com.sydenex.android.cep.databinding.EquipmentNewEmptyBindingImpl;
import com.sydenex.android.cep.databinding.EquipmentNotFoundBindingImpl;
import com.sydenex.android.cep.databinding.EquipmentNotListedMessageBindingImpl;
import com.sydenex.android.cep.databinding.EquipmentThirstyOutletSelectorItemBindingImpl;
import com.sydenex.android.cep.databinding.EstCreateTicketCellBindingImpl;
import com.sydenex.android.cep.databinding.EstEquipmentListCellBindingImpl;
import com.sydenex.android.cep.databinding.EstEquipmentTroubleShootingCellBindingImpl;
import com.sydenex.android.cep.databinding.EstPairDispenserCellBindingImpl;
import com.sydenex.android.cep.databinding.FAQActivityBindingImpl;
import com.sydenex.android.cep.databinding.FCCustomAlertDialogFragmentBindingImpl;
import com.sydenex.android.cep.databinding.FCCustomPermissionsAlertDialogBindingImpl;
import com.sydenex.android.cep.databinding.FilterDetailsActivityBindingImpl;
import com.sydenex.android.cep.databinding.FilterExpandableGroupBindingImpl;
import com.sydenex.android.cep.databinding.FilterExpandableItemBindingImpl;
import com.sydenex.android.cep.databinding.FreeItemComponentBindingImpl;
import com.sydenex.android.cep.databinding.FreestyleDispenserSelectorItemBindingImpl;
import com.sydenex.android.cep.databinding.FreestyleOutletSelectorListBindingImpl;
import com.sydenex.android.cep.databinding.FreestyleOutletSelectorListItemBindingImpl;
import com.sydenex.android.cep.databinding.ItemContinueShoppingBindingImpl;
import com.sydenex.android.cep.databinding.ItemlistForOrderRecentHistoryBindingImpl;
import com.sydenex.android.cep.databinding.LayoutMyCartPriceLoadingBindingImpl;
import com.sydenex.android.cep.databinding.LayoutMyCartSortingHeaderLoadingBindingImpl;
import com.sydenex.android.cep.databinding.LimitedStockItemComponentBindingImpl;
import com.sydenex.android.cep.databinding.McActivityCategoryBindingImpl;
import com.sydenex.android.cep.databinding.McActivityOrderInformationBindingImpl;
import com.sydenex.android.cep.databinding.McActivitySettingsBindingImpl;
import com.sydenex.android.cep.databinding.McDialogDeliveryNotesBindingImpl;
import com.sydenex.android.cep.databinding.McDialogPoNumberBindingImpl;
import com.sydenex.android.cep.databinding.McFragmentPairDispenserPermissionBindingImpl;
import com.sydenex.android.cep.databinding.MessageCenterActivityBindingImpl;
import com.sydenex.android.cep.databinding.MessageCenterDetailDialogBindingImpl;
import com.sydenex.android.cep.databinding.MessageCenterFooterBindingImpl;
import com.sydenex.android.cep.databinding.MessageCenterHeaderBindingImpl;
import com.sydenex.android.cep.databinding.MessageCenterItemBindingImpl;
import com.sydenex.android.cep.databinding.NeedHelpActivityBindingImpl;
import com.sydenex.android.cep.databinding.NetworkErrorItemBindingImpl;
import com.sydenex.android.cep.databinding.NonOrderingDisplayBindingImpl;
import com.sydenex.android.cep.databinding.OrderBuilderFilterBarBindingImpl;
import com.sydenex.android.cep.databinding.OrderDetailBindingImpl;
import com.sydenex.android.cep.databinding.OrderDetailCellBindingImpl;
import com.sydenex.android.cep.databinding.OrderHistoryNavComponentBindingImpl;
import com.sydenex.android.cep.databinding.OrdersEmptyDisplayViewBindingImpl;
import com.sydenex.android.cep.databinding.OrdersFeatureErrorViewBindingImpl;
import com.sydenex.android.cep.databinding.OutletSelectorCellBindingImpl;
import com.sydenex.android.cep.databinding.OutletSelectorComponentBindingImpl;
import com.sydenex.android.cep.databinding.OutletSelectorIncludeBindingImpl;
import com.sydenex.android.cep.databinding.OutletSelectorListBindingImpl;
import com.sydenex.android.cep.databinding.OutletSelectorListItemBindingImpl;
import com.sydenex.android.cep.databinding.PairingFreestyleOutletSelectorListItemBindingImpl;
import com.sydenex.android.cep.databinding.PaymentOptionsActivityBindingImpl;
import com.sydenex.android.cep.databinding.ProductDetailActivityBindingImpl;
import com.sydenex.android.cep.databinding.RapidOrderBuilderItemBindingImpl;
import com.sydenex.android.cep.databinding.ReviewOrderActivityBindingImpl;
import com.sydenex.android.cep.databinding.ReviewOrderMinimumQuantityBannerBindingImpl;
import com.sydenex.android.cep.databinding.ReviewRapidReorderActivityBindingImpl;
import com.sydenex.android.cep.databinding.ShoppingCartActivityBindingImpl;
import com.sydenex.android.cep.databinding.ShoppingCartHeaderBindingImpl;
import com.sydenex.android.cep.databinding.SingleItemWithDividerBindingImpl;
import com.sydenex.android.cep.databinding.SortingItemBindingImpl;
import com.sydenex.android.cep.databinding.ThirstyOutletSelectorListItemBindingImpl;
import com.sydenex.android.cep.databinding.ToolbarCustomButtonBindingImpl;
import com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBindingImpl;
import com.sydenex.android.cep.databinding.ToolbarCustomSearchBindingImpl;
import com.sydenex.android.cep.databinding.TrackOrderHyperlinkListBindingImpl;
import com.sydenex.android.cep.databinding.TrackingIdBottomSheetBindingImpl;
import com.sydenex.android.cep.databinding.TrackingOrderHyperlinkListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as one mapper among several: it knows only the 185 layouts listed here, answers null for
 * any other layout id, and names further mappers through collectDependencies. Every lookup goes
 * through static tables, so instances hold no state of their own and any number of them behave the
 * same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Translates a layout resource id (the key) into the local number 1 to 185 that getDataBinder
   * switches on. SparseIntArray.get returns 0 for an absent key, so 0 is reserved to mean "not one
   * of ours" and no entry may use it. The capacity of 185 equals the number of entries, so the
   * puts below never grow the arrays. Every value here needs a matching case and every case a
   * matching value, or a layout either returns null or can never be reached.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(185);

  static {
    // Local numbers follow the alphabetical order of the layout names, starting at 1.
    // SparseIntArray keeps its keys sorted by resource id, so the order of these puts does not
    // affect lookups, only which number each layout gets; renumbering an entry means renumbering
    // its case in getDataBinder to the same value.
    layoutIds.put(R.layout.account_list_item, 1);
    layoutIds.put(R.layout.account_refreshed_button, 2);
    layoutIds.put(R.layout.account_sign_in, 3);
    layoutIds.put(R.layout.activity_barcode_scan, 4);
    layoutIds.put(R.layout.activity_catalog_filters, 5);
    layoutIds.put(R.layout.activity_edit_notifications, 6);
    layoutIds.put(R.layout.activity_edit_notifications_disabled, 7);
    layoutIds.put(R.layout.activity_faq, 8);
    layoutIds.put(R.layout.activity_filter_details, 9);
    // activity_force_upgrade gets 10, and case 10 builds AppUpgradeActivityBindingImpl; binding
    // class names do not always follow layout names, so this table plus the switch is the only
    // link between the two.
    layoutIds.put(R.layout.activity_force_upgrade, 10);
    layoutIds.put(R.layout.activity_message_center, 11);
    layoutIds.put(R.layout.activity_need_help, 12);
    layoutIds.put(R.layout.activity_order_detail, 13);
    layoutIds.put(R.layout.activity_product_detail, 14);
    layoutIds.put(R.layout.activity_product_detail_image_item, 15);
    layoutIds.put(R.layout.activity_review_rapid_reorder, 16);
    layoutIds.put(R.layout.activity_welcome_splash, 17);
    // alert_dialog_component (18), custom_alert_dialog_componet (52), radio_alert_dialog_component
    // (163) and successful_pair_alert_dialog_component (177) are four separate layouts with four
    // separate numbers and binding classes; changing one leaves the others untouched.
    layoutIds.put(R.layout.alert_dialog_component, 18);
    layoutIds.put(R.layout.bottom_sheet_selection, 19);
    layoutIds.put(R.layout.bottom_sheet_selection_item, 20);
    layoutIds.put(R.layout.bullet_content_list_cell, 21);
    layoutIds.put(R.layout.bundle_indicator_item_component, 22);
    layoutIds.put(R.layout.calendar_bottomsheet, 23);
    layoutIds.put(R.layout.cart_sorting_bottoms_sheet, 24);
    layoutIds.put(R.layout.catalog_sign_in, 25);
    layoutIds.put(R.layout.catalog_sign_in_modal, 26);
    layoutIds.put(R.layout.component_barcode_scan_footer, 27);
    layoutIds.put(R.layout.component_brands, 28);
    layoutIds.put(R.layout.component_brands_item, 29);
    layoutIds.put(R.layout.component_category_item, 30);
    layoutIds.put(R.layout.component_category_list, 31);
    layoutIds.put(R.layout.component_filter_grid_item, 32);
    layoutIds.put(R.layout.component_filters, 33);
    layoutIds.put(R.layout.component_filters_item, 34);
    layoutIds.put(R.layout.component_notification_layout, 35);
    layoutIds.put(R.layout.component_notification_option, 36);
    layoutIds.put(R.layout.component_notification_option_item, 37);
    // component_order_history_card is number 38 and maps to OrderHistoryBindingImpl, while
    // mc_activity_order_history (111) maps to OrderHistoryActivityBindingImpl; the two entries are
    // unrelated despite the shared words.
    layoutIds.put(R.layout.component_order_history_card, 38);
    layoutIds.put(R.layout.component_order_status, 39);
    layoutIds.put(R.layout.component_order_status_card, 40);
    layoutIds.put(R.layout.component_order_status_empty_state_card, 41);
    layoutIds.put(R.layout.component_order_status_loading_card, 42);
    layoutIds.put(R.layout.component_order_status_tab, 43);
    layoutIds.put(R.layout.component_order_status_tab_item, 44);
    layoutIds.put(R.layout.component_payment_footer, 45);
    layoutIds.put(R.layout.component_payment_footer_save_payment, 46);
    layoutIds.put(R.layout.component_payment_item, 47);
    layoutIds.put(R.layout.component_payment_list, 48);
    layoutIds.put(R.layout.component_scan_footer, 49);
    layoutIds.put(R.layout.create_planned_request_cell, 50);
    layoutIds.put(R.layout.create_small_parts_order_cell, 51);
    // The spelling custom_alert_dialog_componet is the layout's actual name; this key, the tag
    // string in case 52 and the InnerLayoutIdLookup key all use it, so renaming it in one place
    // alone would break the match.
    layoutIds.put(R.layout.custom_alert_dialog_componet, 52);
    layoutIds.put(R.layout.dashboard_cart_card, 53);
    layoutIds.put(R.layout.dialog_fragment_custom_tabs_not_supported, 54);
    layoutIds.put(R.layout.dialog_product, 55);
    layoutIds.put(R.layout.edit_notifications_header, 56);
    layoutIds.put(R.layout.edit_notifications_item, 57);
    layoutIds.put(R.layout.equipment_empty, 58);
    layoutIds.put(R.layout.equipment_freestyle_dispenser_item, 59);
    layoutIds.put(R.layout.equipment_freestyle_outlet_selector_item, 60);
    layoutIds.put(R.layout.equipment_header_cell, 61);
    layoutIds.put(R.layout.equipment_header_description_cell, 62);
    layoutIds.put(R.layout.equipment_latest_case_history, 63);
    layoutIds.put(R.layout.equipment_latest_case_history_item, 64);
    layoutIds.put(R.layout.equipment_new_empty, 65);
    layoutIds.put(R.layout.equipment_not_found, 66);
    layoutIds.put(R.layout.equipment_not_listed_message, 67);
    // equipment_notifications_off_item (68) is bound by FCCustomPermissionsAlertDialogBindingImpl;
    // the switch, not the names, decides which class a layout gets.
    layoutIds.put(R.layout.equipment_notifications_off_item, 68);
    layoutIds.put(R.layout.equipment_thirsty_outlet_selector_item, 69);
    layoutIds.put(R.layout.est_create_ticket_cell, 70);
    layoutIds.put(R.layout.est_equipment_list_cell, 71);
    layoutIds.put(R.layout.est_equipment_trouble_shooting_cell, 72);
    layoutIds.put(R.layout.est_pair_dispenser_cell, 73);
    layoutIds.put(R.layout.filter_expandable_group, 74);
    layoutIds.put(R.layout.filter_expandable_item, 75);
    layoutIds.put(R.layout.fragment_dispenser_about, 76);
    layoutIds.put(R.layout.fragment_dispenser_cleaning, 77);
    layoutIds.put(R.layout.fragment_dispenser_details, 78);
    layoutIds.put(R.layout.fragment_dispenser_ingredients, 79);
    layoutIds.put(R.layout.fragment_equipment_details, 80);
    layoutIds.put(R.layout.fragment_order_toggle, 81);
    // fragment_pair_dispenser_step2_second (82) sits apart from mc_fragment_pair_dispenser_step_1
    // to step_4 (129 to 132) because numbering follows the alphabetical order of names, not the
    // pairing steps.
    layoutIds.put(R.layout.fragment_pair_dispenser_step2_second, 82);
    layoutIds.put(R.layout.fragment_recommended_empty_order, 83);
    layoutIds.put(R.layout.fragment_recommended_order, 84);
    layoutIds.put(R.layout.free_item_component, 85);
    layoutIds.put(R.layout.freestyle_dispenser_about_footer, 86);
    layoutIds.put(R.layout.freestyle_dispenser_about_item, 87);
    layoutIds.put(R.layout.freestyle_dispenser_cleaning_task, 88);
    layoutIds.put(R.layout.freestyle_dispenser_cleaning_title, 89);
    layoutIds.put(R.layout.freestyle_dispenser_ingredient_cartridge, 90);
    layoutIds.put(R.layout.freestyle_dispenser_ingredient_macro, 91);
    layoutIds.put(R.layout.freestyle_dispenser_ingredient_not_found, 92);
    layoutIds.put(R.layout.freestyle_dispenser_ingredient_sort, 93);
    layoutIds.put(R.layout.freestyle_dispenser_ingredient_unavailable, 94);
    layoutIds.put(R.layout.freestyle_dispenser_selector_item, 95);
    layoutIds.put(R.layout.freestyle_outlet_selector_list, 96);
    layoutIds.put(R.layout.freestyle_outlet_selector_list_item, 97);
    layoutIds.put(R.layout.item_continue_shopping, 98);
    layoutIds.put(R.layout.itemlist_for_order_recent_history, 99);
    layoutIds.put(R.layout.layout_my_cart_price_loading, 100);
    layoutIds.put(R.layout.layout_my_cart_sorting_header_loading, 101);
    // layout_page_indicator (102) maps to PageIndicatorViewBindingImpl; entries 100 to 103 show
    // that neighbouring numbers carry no relation beyond sort order.
    layoutIds.put(R.layout.layout_page_indicator, 102);
    layoutIds.put(R.layout.limited_stock_item_component, 103);
    layoutIds.put(R.layout.mc_activity_catalog, 104);
    layoutIds.put(R.layout.mc_activity_category, 105);
    layoutIds.put(R.layout.mc_activity_home, 106);
    // mc_activity_login (107) and mc_fragment_login (125) are separate layouts: the first builds
    // MCLoginActivityBindingImpl, the second MCLoginFragmentBindingImpl.
    layoutIds.put(R.layout.mc_activity_login, 107);
    layoutIds.put(R.layout.mc_activity_no_connection, 108);
    layoutIds.put(R.layout.mc_activity_order_builder, 109);
    layoutIds.put(R.layout.mc_activity_order_details, 110);
    layoutIds.put(R.layout.mc_activity_order_history, 111);
    layoutIds.put(R.layout.mc_activity_order_information, 112);
    layoutIds.put(R.layout.mc_activity_payment_options, 113);
    layoutIds.put(R.layout.mc_activity_review_order, 114);
    layoutIds.put(R.layout.mc_activity_settings, 115);
    layoutIds.put(R.layout.mc_activity_shopping_cart, 116);
    layoutIds.put(R.layout.mc_activity_webview, 117);
    layoutIds.put(R.layout.mc_catalog_footer, 118);
    layoutIds.put(R.layout.mc_catalog_header, 119);
    layoutIds.put(R.layout.mc_dialog_delivery_notes, 120);
    layoutIds.put(R.layout.mc_dialog_po_number, 121);
    layoutIds.put(R.layout.mc_fragment_account, 122);
    layoutIds.put(R.layout.mc_fragment_create_display_name, 123);
    layoutIds.put(R.layout.mc_fragment_freestyle, 124);
    layoutIds.put(R.layout.mc_fragment_login, 125);
    layoutIds.put(R.layout.mc_fragment_new_equipment, 126);
    layoutIds.put(R.layout.mc_fragment_order, 127);
    layoutIds.put(R.layout.mc_fragment_pair_dispenser_permission, 128);
    layoutIds.put(R.layout.mc_fragment_pair_dispenser_step_1, 129);
    layoutIds.put(R.layout.mc_fragment_pair_dispenser_step_2, 130);
    layoutIds.put(R.layout.mc_fragment_pair_dispenser_step_3, 131);
    layoutIds.put(R.layout.mc_fragment_pair_dispenser_step_4, 132);
    layoutIds.put(R.layout.mc_navigation_drawer_menu_item, 133);
    layoutIds.put(R.layout.mc_order_history_footer, 134);
    layoutIds.put(R.layout.mc_order_history_header, 135);
    layoutIds.put(R.layout.mc_orderbuilder_header, 136);
    layoutIds.put(R.layout.mc_products_catalog_cell, 137);
    layoutIds.put(R.layout.mc_products_info, 138);
    layoutIds.put(R.layout.mc_products_info_list_cell, 139);
    layoutIds.put(R.layout.mc_shopping_cart_list_cell, 140);
    layoutIds.put(R.layout.mc_shopping_cart_list_free_item_cell, 141);
    layoutIds.put(R.layout.message_center_detail_dialog, 142);
    layoutIds.put(R.layout.message_center_footer, 143);
    layoutIds.put(R.layout.message_center_header, 144);
    layoutIds.put(R.layout.message_center_item, 145);
    layoutIds.put(R.layout.network_error_item, 146);
    layoutIds.put(R.layout.non_ordering_display, 147);
    layoutIds.put(R.layout.order_builder_add_to_cart_component, 148);
    layoutIds.put(R.layout.order_builder_button, 149);
    layoutIds.put(R.layout.order_builder_empty_layout, 150);
    layoutIds.put(R.layout.order_builder_filter_bar, 151);
    layoutIds.put(R.layout.order_builder_product_list_cell, 152);
    layoutIds.put(R.layout.order_detail_list_cell, 153);
    layoutIds.put(R.layout.order_history_nav_component, 154);
    layoutIds.put(R.layout.orders_empty_display_view, 155);
    layoutIds.put(R.layout.orders_feature_error_view, 156);
    layoutIds.put(R.layout.outlet_selector_cell, 157);
    layoutIds.put(R.layout.outlet_selector_component, 158);
    layoutIds.put(R.layout.outlet_selector_include, 159);
    layoutIds.put(R.layout.outlet_selector_list, 160);
    layoutIds.put(R.layout.outlet_selector_list_item, 161);
    layoutIds.put(R.layout.pairing_freestyle_outlet_selector_list_item, 162);
    layoutIds.put(R.layout.radio_alert_dialog_component, 163);
    layoutIds.put(R.layout.rapid_order_builder_item, 164);
    layoutIds.put(R.layout.rapid_order_submit_review_component, 165);
    layoutIds.put(R.layout.review_order_minimum_quantity_banner, 166);
    layoutIds.put(R.layout.review_order_submit_review_component, 167);
    layoutIds.put(R.layout.search_bar, 168);
    layoutIds.put(R.layout.shopping_cart_header, 169);
    layoutIds.put(R.layout.shopping_cart_subtotal_component, 170);
    layoutIds.put(R.layout.sign_in_card, 171);
    layoutIds.put(R.layout.single_item_with_divider, 172);
    layoutIds.put(R.layout.sort_catalog_dialog, 173);
    layoutIds.put(R.layout.sort_dispenser_details_ingredients_dialog, 174);
    layoutIds.put(R.layout.sort_order_builder_dialog, 175);
    layoutIds.put(R.layout.sorting_item, 176);
    layoutIds.put(R.layout.successful_pair_alert_dialog_component, 177);
    layoutIds.put(R.layout.thirsty_outlet_selector_list_item, 178);
    layoutIds.put(R.layout.toolbar_custom_button, 179);
    layoutIds.put(R.layout.toolbar_custom_my_coke, 180);
    layoutIds.put(R.layout.toolbar_custom_search, 181);
    layoutIds.put(R.layout.track_order_hyperlink_list, 182);
    layoutIds.put(R.layout.tracking_id_bottom_sheet, 183);
    layoutIds.put(R.layout.tracking_order_hyperlink_list_item, 184);
    // 185 is the last entry, the highest case label in getDataBinder and the initial capacity
    // given to both layoutIds and InnerLayoutIdLookup; all of these must grow together when a
    // layout is added.
    layoutIds.put(R.layout.your_cart_bottom_sheet, 185);
  }

  /**
   * Builds the binding for one inflated root view. It maps layoutId to a local number, returns
   * null when the layout is not one of the 185 listed, requires the root view to carry a tag, and
   * constructs the binding class for that layout only if the tag is exactly the expected
   * "layout/<name>_0" string. Example: layoutId = R.layout.sorting_item gives 176, the tag
   * "layout/sorting_item_0" matches, and a new SortingItemBindingImpl(component, view) is
   * returned. Each call constructs a fresh binding; nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields 0 for any layout id absent from layoutIds, such as one that another mapper handles; 0
    // fails the test below and the method returns null, which is how this mapper declines a
    // layout.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The tag is read only for known layouts, so a view without a tag never throws here when its
    // layout id is unknown to this mapper.
    if(localizedLayoutId > 0) {
      // The root view's tag is the only check that the view really was inflated from the layout
      // named by layoutId; a tag of any type other than String never equals the string constants
      // below.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag cannot be bound, so this fails with a RuntimeException
        // instead of returning null, which would read as "not this mapper's layout".
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with one exact string, construct one
      // binding class on a match, otherwise throw IllegalArgumentException naming the layout and
      // the received tag. No case falls through, because each path ends in return or throw; a new
      // case must keep that shape or it would run into the next layout's check.
      switch(localizedLayoutId) {
        // Case 1, account_list_item: with tag "layout/account_list_item_0" the result is an
        // AccountListItemBindingImpl built from the given component and view.
        case  1: {
          // The constant sits on the left of equals, so a tag of another type simply yields false;
          // tag is already known to be non-null at this point.
          if("layout/account_list_item_0".equals(tag)) {
            return new AccountListItemBindingImpl(component, view);
          }
          // Reached when the view carries some other tag, for example "layout/account_sign_in_0"
          // from a different layout; the message embeds the tag's toString so the mismatch shows
          // in the exception.
          throw new IllegalArgumentException("The tag for account_list_item is invalid. Received: " + tag);
        }
        // Case 2, account_refreshed_button: only "layout/account_refreshed_button_0" passes;
        // "layout/account_list_item_0" on this view throws even though case 1 accepts it.
        case  2: {
          if("layout/account_refreshed_button_0".equals(tag)) {
            return new AccountRefreshedButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_refreshed_button is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/account_sign_in_0".equals(tag)) {
            return new AccountSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_sign_in is invalid. Received: " + tag);
        }
        // Case 4 builds BarcodeScanActivityBindingImpl for activity_barcode_scan, so class name
        // and layout name put the same words in a different order.
        case  4: {
          if("layout/activity_barcode_scan_0".equals(tag)) {
            return new BarcodeScanActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_barcode_scan is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_catalog_filters_0".equals(tag)) {
            return new CatalogFiltersActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_catalog_filters is invalid. Received: " + tag);
        }
        // Cases 6 and 7 are separate layouts; the disabled variant has its own tag
        // "layout/activity_edit_notifications_disabled_0" and its own class
        // EditNotificationsDisabledBindingImpl, and the shorter tag of case 6 never matches it
        // because equals compares whole strings.
        case  6: {
          if("layout/activity_edit_notifications_0".equals(tag)) {
            return new EditNotificationsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_notifications is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/activity_edit_notifications_disabled_0".equals(tag)) {
            return new EditNotificationsDisabledBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_notifications_disabled is invalid. Received: " + tag);
        }
        // Case 8 constructs FAQActivityBindingImpl; the tag is lower case "activity_faq" and must
        // match letter for letter, since String.equals is case-sensitive.
        case  8: {
          if("layout/activity_faq_0".equals(tag)) {
            return new FAQActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/activity_filter_details_0".equals(tag)) {
            return new FilterDetailsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter_details is invalid. Received: " + tag);
        }
        // Case 10 builds AppUpgradeActivityBindingImpl for activity_force_upgrade; renaming either
        // the layout or the class means changing the tag string, the constructor call and the
        // lookup tables together.
        case  10: {
          if("layout/activity_force_upgrade_0".equals(tag)) {
            return new AppUpgradeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_force_upgrade is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/activity_message_center_0".equals(tag)) {
            return new MessageCenterActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/activity_need_help_0".equals(tag)) {
            return new NeedHelpActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_need_help is invalid. Received: " + tag);
        }
        // Case 13 is activity_order_detail, bound by OrderDetailBindingImpl; it is distinct from
        // case 110 (mc_activity_order_details, OrderDetailsActivityBindingImpl) and case 153
        // (order_detail_list_cell, OrderDetailCellBindingImpl), so a tag meant for one of those
        // throws here.
        case  13: {
          if("layout/activity_order_detail_0".equals(tag)) {
            return new OrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        // Cases 14 and 15 are the product detail screen and an image item layout; the item layout
        // is bound on its own through case 15 with its own tag.
        case  14: {
          if("layout/activity_product_detail_0".equals(tag)) {
            return new ProductDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/activity_product_detail_image_item_0".equals(tag)) {
            return new ActivityProductDetailImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_detail_image_item is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/activity_review_rapid_reorder_0".equals(tag)) {
            return new ReviewRapidReorderActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_rapid_reorder is invalid. Received: " + tag);
        }
        // Case 17 constructs WelcomeSplashActivityBindingImpl; as in every case, the binding
        // receives the component argument unchanged.
        case  17: {
          if("layout/activity_welcome_splash_0".equals(tag)) {
            return new WelcomeSplashActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome_splash is invalid. Received: " + tag);
        }
        // Case 18 is the plain alert_dialog_component, built as FCAlertDialogFragmentBindingImpl;
        // the custom, radio and successful-pair variants are cases 52, 163 and 177.
        case  18: {
          if("layout/alert_dialog_component_0".equals(tag)) {
            return new FCAlertDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_dialog_component is invalid. Received: " + tag);
        }
        // Cases 19 and 20 pair a container layout with its item layout (bottom_sheet_selection and
        // bottom_sheet_selection_item); each is bound independently and this method constructs
        // only the one class of the matched case.
        case  19: {
          if("layout/bottom_sheet_selection_0".equals(tag)) {
            return new BottomSheetSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_selection is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/bottom_sheet_selection_item_0".equals(tag)) {
            return new BottomSheetSelectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_selection_item is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/bullet_content_list_cell_0".equals(tag)) {
            return new BulletContentListCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bullet_content_list_cell is invalid. Received: " + tag);
        }
        // Case 22 returns a BundleIndicatorItemComponentBindingImpl typed only as ViewDataBinding,
        // so code that needs the concrete class must cast the result.
        case  22: {
          if("layout/bundle_indicator_item_component_0".equals(tag)) {
            return new BundleIndicatorItemComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bundle_indicator_item_component is invalid. Received: " + tag);
        }
        // Case 23 keeps "bottomsheet" as one word in calendar_bottomsheet, while case 24 uses
        // cart_sorting_bottoms_sheet; each tag string follows its own layout name exactly.
        case  23: {
          if("layout/calendar_bottomsheet_0".equals(tag)) {
            return new CalendarBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_bottomsheet is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/cart_sorting_bottoms_sheet_0".equals(tag)) {
            return new CartSortingBottomsSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_sorting_bottoms_sheet is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/catalog_sign_in_0".equals(tag)) {
            return new CatalogSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_sign_in is invalid. Received: " + tag);
        }
        // Cases 25 and 26 differ only in the _modal suffix; the comparison is exact, so
        // "layout/catalog_sign_in_0" on a view bound as catalog_sign_in_modal fails here instead
        // of building the wrong class.
        case  26: {
          if("layout/catalog_sign_in_modal_0".equals(tag)) {
            return new CatalogSignInModalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_sign_in_modal is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/component_barcode_scan_footer_0".equals(tag)) {
            return new ComponentBarcodeScanFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_barcode_scan_footer is invalid. Received: " + tag);
        }
        // Cases 28 to 34 bind the brand, category and filter components and their item layouts,
        // one class per layout; a list layout and its item layout never share a case.
        case  28: {
          if("layout/component_brands_0".equals(tag)) {
            return new ComponentBrandsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_brands is invalid. Received: " + tag);
        }
        case  29: {
          if("layout/component_brands_item_0".equals(tag)) {
            return new ComponentBrandsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_brands_item is invalid. Received: " + tag);
        }
        case  30: {
          if("layout/component_category_item_0".equals(tag)) {
            return new ComponentCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_category_item is invalid. Received: " + tag);
        }
        case  31: {
          if("layout/component_category_list_0".equals(tag)) {
            return new ComponentCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_category_list is invalid. Received: " + tag);
        }
        case  32: {
          if("layout/component_filter_grid_item_0".equals(tag)) {
            return new ComponentFilterGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_filter_grid_item is invalid. Received: " + tag);
        }
        case  33: {
          if("layout/component_filters_0".equals(tag)) {
            return new ComponentFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_filters is invalid. Received: " + tag);
        }
        case  34: {
          if("layout/component_filters_item_0".equals(tag)) {
            return new ComponentFiltersItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_filters_item is invalid. Received: " + tag);
        }
        // Cases 35 to 37 nest by name (layout, option, option item), but each is bound separately
        // through its own tag.
        case  35: {
          if("layout/component_notification_layout_0".equals(tag)) {
            return new ComponentNotificationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_notification_layout is invalid. Received: " + tag);
        }
        case  36: {
          if("layout/component_notification_option_0".equals(tag)) {
            return new ComponentNotificationOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_notification_option is invalid. Received: " + tag);
        }
        case  37: {
          if("layout/component_notification_option_item_0".equals(tag)) {
            return new ComponentNotificationOptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_notification_option_item is invalid. Received: " + tag);
        }
        // Case 38 maps component_order_history_card to OrderHistoryBindingImpl, a class name that
        // drops the component and card parts of the layout name.
        case  38: {
          if("layout/component_order_history_card_0".equals(tag)) {
            return new OrderHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_order_history_card is invalid. Received: " + tag);
        }
        case  39: {
          if("layout/component_order_status_0".equals(tag)) {
            return new ComponentOrderStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_order_status is invalid. Received: " + tag);
        }
        case  40: {
          if("layout/component_order_status_card_0".equals(tag)) {
            return new ComponentOrderStatusCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_order_status_card is invalid. Received: " + tag);
        }
        case  41: {
          if("layout/component_order_status_empty_state_card_0".equals(tag)) {
            return new ComponentOrderStatusEmptyStateCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_order_status_empty_state_card is invalid. Received: " + tag);
        }
        // Cases 40 to 42 bind three different card layouts with three separate classes; a view
        // inflated from one of them binds only through its own case.
        case  42: {
          if("layout/component_order_status_loading_card_0".equals(tag)) {
            return new ComponentOrderStatusLoadingCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_order_status_loading_card is invalid. Received: " + tag);
        }
        case  43: {
          if("layout/component_order_status_tab_0".equals(tag)) {
            return new ComponentOrderStatusTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_order_status_tab is invalid. Received: " + tag);
        }
        case  44: {
          if("layout/component_order_status_tab_item_0".equals(tag)) {
            return new ComponentOrderStatusTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_order_status_tab_item is invalid. Received: " + tag);
        }
        // Cases 45 to 48 cover the payment footer, its save-payment variant, a payment item and a
        // payment list, each checked against its own tag.
        case  45: {
          if("layout/component_payment_footer_0".equals(tag)) {
            return new ComponentPaymentFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_payment_footer is invalid. Received: " + tag);
        }
        case  46: {
          if("layout/component_payment_footer_save_payment_0".equals(tag)) {
            return new ComponentPaymentFooterSavePaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_payment_footer_save_payment is invalid. Received: " + tag);
        }
        case  47: {
          if("layout/component_payment_item_0".equals(tag)) {
            return new ComponentPaymentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_payment_item is invalid. Received: " + tag);
        }
        case  48: {
          if("layout/component_payment_list_0".equals(tag)) {
            return new ComponentPaymentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_payment_list is invalid. Received: " + tag);
        }
        // Case 49, component_scan_footer, is separate from case 27, component_barcode_scan_footer;
        // the two tags share the ending scan_footer_0 but equals compares the whole string.
        case  49: {
          if("layout/component_scan_footer_0".equals(tag)) {
            return new ComponentScanFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_scan_footer is invalid. Received: " + tag);
        }
        case  50: {
          if("layout/create_planned_request_cell_0".equals(tag)) {
            return new CreatePlannedRequestCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_planned_request_cell is invalid. Received: " + tag);
        }
        case  51: {
          if("layout/create_small_parts_order_cell_0".equals(tag)) {
            return new CreateSmallPartsOrderCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_small_parts_order_cell is invalid. Received: " + tag);
        }
        // Case 52 uses the layout name as spelled, custom_alert_dialog_componet, in both the tag
        // and the error message.
        case  52: {
          if("layout/custom_alert_dialog_componet_0".equals(tag)) {
            return new FCCustomAlertDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_alert_dialog_componet is invalid. Received: " + tag);
        }
        // Case 53, dashboard_cart_card, builds CartCardBindingImpl; the dashboard prefix does not
        // appear in the class name.
        case  53: {
          if("layout/dashboard_cart_card_0".equals(tag)) {
            return new CartCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_cart_card is invalid. Received: " + tag);
        }
        // Case 54 shortens its class name from the layout name:
        // dialog_fragment_custom_tabs_not_supported builds CustomTabsFragmentBindingImpl.
        case  54: {
          if("layout/dialog_fragment_custom_tabs_not_supported_0".equals(tag)) {
            return new CustomTabsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_custom_tabs_not_supported is invalid. Received: " + tag);
        }
        // Case 55 accepts "layout/dialog_product_0", the same string InnerLayoutIdLookup maps back
        // to R.layout.dialog_product, so getLayoutId and this case agree on one tag.
        case  55: {
          if("layout/dialog_product_0".equals(tag)) {
            return new ProductDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_product is invalid. Received: " + tag);
        }
        // Cases 56 and 57, edit_notifications_header and edit_notifications_item, are separate
        // layouts with separate tags; a header view tagged as an item fails here.
        case  56: {
          if("layout/edit_notifications_header_0".equals(tag)) {
            return new EditNotificationsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_notifications_header is invalid. Received: " + tag);
        }
        case  57: {
          if("layout/edit_notifications_item_0".equals(tag)) {
            return new EditNotificationsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_notifications_item is invalid. Received: " + tag);
        }
        // Cases 58 and 65 are two different empty layouts, equipment_empty and
        // equipment_new_empty, with separate classes; the tag decides which one a view is bound
        // as.
        case  58: {
          if("layout/equipment_empty_0".equals(tag)) {
            return new EquipmentEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_empty is invalid. Received: " + tag);
        }
        case  59: {
          if("layout/equipment_freestyle_dispenser_item_0".equals(tag)) {
            return new EquipmentFreestyleDispenserItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_freestyle_dispenser_item is invalid. Received: " + tag);
        }
        // Cases 60 and 69, together with cases 97, 162 and 178, are five outlet selector item
        // layouts with five distinct tags and classes.
        case  60: {
          if("layout/equipment_freestyle_outlet_selector_item_0".equals(tag)) {
            return new EquipmentFreestyleOutletSelectorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_freestyle_outlet_selector_item is invalid. Received: " + tag);
        }
        case  61: {
          if("layout/equipment_header_cell_0".equals(tag)) {
            return new EquipmentHeaderCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_header_cell is invalid. Received: " + tag);
        }
        case  62: {
          if("layout/equipment_header_description_cell_0".equals(tag)) {
            return new EquipmentHeaderDescriptionCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_header_description_cell is invalid. Received: " + tag);
        }
        // Cases 63 and 64 separate the case history layout (LatestCaseHistoryBindingImpl) from its
        // item (EquipmentLatestCaseHistoryItemBindingImpl); the two class names follow different
        // patterns, so neither can be derived from the other.
        case  63: {
          if("layout/equipment_latest_case_history_0".equals(tag)) {
            return new LatestCaseHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_latest_case_history is invalid. Received: " + tag);
        }
        case  64: {
          if("layout/equipment_latest_case_history_item_0".equals(tag)) {
            return new EquipmentLatestCaseHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_latest_case_history_item is invalid. Received: " + tag);
        }
        case  65: {
          if("layout/equipment_new_empty_0".equals(tag)) {
            return new EquipmentNewEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_new_empty is invalid. Received: " + tag);
        }
        case  66: {
          if("layout/equipment_not_found_0".equals(tag)) {
            return new EquipmentNotFoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_not_found is invalid. Received: " + tag);
        }
        case  67: {
          if("layout/equipment_not_listed_message_0".equals(tag)) {
            return new EquipmentNotListedMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_not_listed_message is invalid. Received: " + tag);
        }
        // Case 68 binds equipment_notifications_off_item with
        // FCCustomPermissionsAlertDialogBindingImpl, a class whose name does not resemble the
        // layout's; the tag string is still the layout's own.
        case  68: {
          if("layout/equipment_notifications_off_item_0".equals(tag)) {
            return new FCCustomPermissionsAlertDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_notifications_off_item is invalid. Received: " + tag);
        }
        case  69: {
          if("layout/equipment_thirsty_outlet_selector_item_0".equals(tag)) {
            return new EquipmentThirstyOutletSelectorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_thirsty_outlet_selector_item is invalid. Received: " + tag);
        }
        // Cases 70 to 73 bind the est_* cells; their class names keep the layout names, for
        // example est_pair_dispenser_cell to EstPairDispenserCellBindingImpl.
        case  70: {
          if("layout/est_create_ticket_cell_0".equals(tag)) {
            return new EstCreateTicketCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for est_create_ticket_cell is invalid. Received: " + tag);
        }
        case  71: {
          if("layout/est_equipment_list_cell_0".equals(tag)) {
            return new EstEquipmentListCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for est_equipment_list_cell is invalid. Received: " + tag);
        }
        case  72: {
          if("layout/est_equipment_trouble_shooting_cell_0".equals(tag)) {
            return new EstEquipmentTroubleShootingCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for est_equipment_trouble_shooting_cell is invalid. Received: " + tag);
        }
        case  73: {
          if("layout/est_pair_dispenser_cell_0".equals(tag)) {
            return new EstPairDispenserCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for est_pair_dispenser_cell is invalid. Received: " + tag);
        }
        // Cases 74 and 75 are the expandable filter group and its item; each is constructed only
        // from a root view carrying its own tag.
        case  74: {
          if("layout/filter_expandable_group_0".equals(tag)) {
            return new FilterExpandableGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_expandable_group is invalid. Received: " + tag);
        }
        case  75: {
          if("layout/filter_expandable_item_0".equals(tag)) {
            return new FilterExpandableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_expandable_item is invalid. Received: " + tag);
        }
        // Cases 76 to 79 are four dispenser fragment layouts (about, cleaning, details,
        // ingredients), each with its own FragmentBindingImpl class; case 80 is a separate
        // equipment details fragment.
        case  76: {
          if("layout/fragment_dispenser_about_0".equals(tag)) {
            return new DispenserAboutFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dispenser_about is invalid. Received: " + tag);
        }
        case  77: {
          if("layout/fragment_dispenser_cleaning_0".equals(tag)) {
            return new DispenserCleaningFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dispenser_cleaning is invalid. Received: " + tag);
        }
        case  78: {
          if("layout/fragment_dispenser_details_0".equals(tag)) {
            return new DispenserDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dispenser_details is invalid. Received: " + tag);
        }
        case  79: {
          if("layout/fragment_dispenser_ingredients_0".equals(tag)) {
            return new DispenserIngredientsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dispenser_ingredients is invalid. Received: " + tag);
        }
        // Case 80 builds EquipmentDetailFragmentBindingImpl, with singular Detail, for
        // fragment_equipment_details, plural in the layout name.
        case  80: {
          if("layout/fragment_equipment_details_0".equals(tag)) {
            return new EquipmentDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_equipment_details is invalid. Received: " + tag);
        }
        // Case 81, fragment_order_toggle, builds OrderTogglePageBindingImpl; the fragment part of
        // the layout name becomes Page in the class name, as in cases 83 and 84.
        case  81: {
          if("layout/fragment_order_toggle_0".equals(tag)) {
            return new OrderTogglePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_toggle is invalid. Received: " + tag);
        }
        // Case 82's tag contains "step2_second", without the underscore used by the step_1 to
        // step_4 layouts in cases 129 to 132; the comparison is exact, so these spellings cannot
        // be swapped.
        case  82: {
          if("layout/fragment_pair_dispenser_step2_second_0".equals(tag)) {
            return new PairDispenserStep2SecondFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pair_dispenser_step2_second is invalid. Received: " + tag);
        }
        // Cases 83 and 84 bind the empty and non-empty recommended order pages with two different
        // classes, RecommendedOrderEmptyPageBindingImpl and RecommendedOrderPageBindingImpl.
        case  83: {
          if("layout/fragment_recommended_empty_order_0".equals(tag)) {
            return new RecommendedOrderEmptyPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommended_empty_order is invalid. Received: " + tag);
        }
        case  84: {
          if("layout/fragment_recommended_order_0".equals(tag)) {
            return new RecommendedOrderPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommended_order is invalid. Received: " + tag);
        }
        case  85: {
          if("layout/free_item_component_0".equals(tag)) {
            return new FreeItemComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for free_item_component is invalid. Received: " + tag);
        }
        case  86: {
          if("layout/freestyle_dispenser_about_footer_0".equals(tag)) {
            return new FreestyleDispenserAboutFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for freestyle_dispenser_about_footer is invalid. Received: " + tag);
        }
        case  87: {
          if("layout/freestyle_dispenser_about_item_0".equals(tag)) {
            return new FreestyleDispenserAboutItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for freestyle_dispenser_about_item is invalid. Received: " + tag);
        }
        // Cases 88 to 94 map the dispenser cleaning and ingredient sub-layouts to classes whose
        // names drop the word Dispenser, so search by layout name, not class name, when tracing
        // one of them.
        case  88: {
          if("layout/freestyle_dispenser_cleaning_task_0".equals(tag)) {
            return new FreestyleCleaningTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for freestyle_dispenser_cleaning_task is invalid. Received: " + tag);
        }
        case  89: {
          if("layout/freestyle_dispenser_cleaning_title_0".equals(tag)) {
            return new FreestyleCleaningTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for freestyle_dispenser_cleaning_title is invalid. Received: " + tag);
        }
        case  90: {
          if("layout/freestyle_dispenser_ingredient_cartridge_0".equals(tag)) {
            return new FreestyleIngredientCartridgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for freestyle_dispenser_ingredient_cartridge is invalid. Received: " + tag);
        }
        case  91: {
          if("layout/freestyle_dispenser_ingredient_macro_0".equals(tag)) {
            return new FreestyleIngredientMacroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for freestyle_dispenser_ingredient_macro is invalid. Received: " + tag);
        }
        case  92: {
          if("layout/freestyle_dispenser_ingredient_not_found_0".equals(tag)) {
            return new FreestyleIngredientNotFoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for freestyle_dispenser_ingredient_not_found is invalid. Received: " + tag);
        }
        case  93: {
          if("layout/freestyle_dispenser_ingredient_sort_0".equals(tag)) {
            return new FreestyleIngredientSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for freestyle_dispenser_ingredient_sort is invalid. Received: " + tag);
        }
        case  94: {
          if("layout/freestyle_dispenser_ingredient_unavailable_0".equals(tag)) {
            return new FreestyleIngredientUnavailableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for freestyle_dispenser_ingredient_unavailable is invalid. Received: " + tag);
        }
        case  95: {
          if("layout/freestyle_dispenser_selector_item_0".equals(tag)) {
            return new FreestyleDispenserSelectorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for freestyle_dispenser_selector_item is invalid. Received: " + tag);
        }
        // Cases 95 to 97 are dispenser and outlet selector layouts, each checked against its own
        // tag before construction.
        case  96: {
          if("layout/freestyle_outlet_selector_list_0".equals(tag)) {
            return new FreestyleOutletSelectorListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for freestyle_outlet_selector_list is invalid. Received: " + tag);
        }
        case  97: {
          if("layout/freestyle_outlet_selector_list_item_0".equals(tag)) {
            return new FreestyleOutletSelectorListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for freestyle_outlet_selector_list_item is invalid. Received: " + tag);
        }
        case  98: {
          if("layout/item_continue_shopping_0".equals(tag)) {
            return new ItemContinueShoppingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_continue_shopping is invalid. Received: " + tag);
        }
        case  99: {
          if("layout/itemlist_for_order_recent_history_0".equals(tag)) {
            return new ItemlistForOrderRecentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for itemlist_for_order_recent_history is invalid. Received: " + tag);
        }
        // Cases 100 and 101 are two cart loading layouts, one for the price and one for the
        // sorting header, bound by separate classes.
        case  100: {
          if("layout/layout_my_cart_price_loading_0".equals(tag)) {
            return new LayoutMyCartPriceLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_cart_price_loading is invalid. Received: " + tag);
        }
        case  101: {
          if("layout/layout_my_cart_sorting_header_loading_0".equals(tag)) {
            return new LayoutMyCartSortingHeaderLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_cart_sorting_header_loading is invalid. Received: " + tag);
        }
        case  102: {
          if("layout/layout_page_indicator_0".equals(tag)) {
            return new PageIndicatorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_page_indicator is invalid. Received: " + tag);
        }
        case  103: {
          if("layout/limited_stock_item_component_0".equals(tag)) {
            return new LimitedStockItemComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for limited_stock_item_component is invalid. Received: " + tag);
        }
        // Cases 104 to 117 are the mc_activity_* screens; their classes mostly drop the mc_ prefix
        // and reorder words, while 105, 112 and 115 keep McActivity in the class name. Case 104
        // builds CatalogActivityDataBindingImpl, the only class here ending in DataBindingImpl.
        case  104: {
          if("layout/mc_activity_catalog_0".equals(tag)) {
            return new CatalogActivityDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_activity_catalog is invalid. Received: " + tag);
        }
        case  105: {
          if("layout/mc_activity_category_0".equals(tag)) {
            return new McActivityCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_activity_category is invalid. Received: " + tag);
        }
        case  106: {
          if("layout/mc_activity_home_0".equals(tag)) {
            return new MyCokeHomeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_activity_home is invalid. Received: " + tag);
        }
        // Case 107 is the login activity layout; the login fragment layout is case 125 with
        // MCLoginFragmentBindingImpl, so the two tags must not be confused.
        case  107: {
          if("layout/mc_activity_login_0".equals(tag)) {
            return new MCLoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_activity_login is invalid. Received: " + tag);
        }
        case  108: {
          if("layout/mc_activity_no_connection_0".equals(tag)) {
            return new NoConnectionActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_activity_no_connection is invalid. Received: " + tag);
        }
        case  109: {
          if("layout/mc_activity_order_builder_0".equals(tag)) {
            return new OrderBuilderActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_activity_order_builder is invalid. Received: " + tag);
        }
        case  110: {
          if("layout/mc_activity_order_details_0".equals(tag)) {
            return new OrderDetailsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_activity_order_details is invalid. Received: " + tag);
        }
        case  111: {
          if("layout/mc_activity_order_history_0".equals(tag)) {
            return new OrderHistoryActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_activity_order_history is invalid. Received: " + tag);
        }
        case  112: {
          if("layout/mc_activity_order_information_0".equals(tag)) {
            return new McActivityOrderInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_activity_order_information is invalid. Received: " + tag);
        }
        case  113: {
          if("layout/mc_activity_payment_options_0".equals(tag)) {
            return new PaymentOptionsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_activity_payment_options is invalid. Received: " + tag);
        }
        case  114: {
          if("layout/mc_activity_review_order_0".equals(tag)) {
            return new ReviewOrderActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_activity_review_order is invalid. Received: " + tag);
        }
        case  115: {
          if("layout/mc_activity_settings_0".equals(tag)) {
            return new McActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_activity_settings is invalid. Received: " + tag);
        }
        // Case 116 binds the whole shopping cart screen; its rows and parts come through cases
        // 140, 141, 169 and 170, each matched from its own tagged view.
        case  116: {
          if("layout/mc_activity_shopping_cart_0".equals(tag)) {
            return new ShoppingCartActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_activity_shopping_cart is invalid. Received: " + tag);
        }
        case  117: {
          if("layout/mc_activity_webview_0".equals(tag)) {
            return new WebViewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_activity_webview is invalid. Received: " + tag);
        }
        // Cases 118 and 119 bind the catalog footer and header layouts as CatalogFooterBindingImpl
        // and CatalogHeaderBindingImpl.
        case  118: {
          if("layout/mc_catalog_footer_0".equals(tag)) {
            return new CatalogFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_catalog_footer is invalid. Received: " + tag);
        }
        case  119: {
          if("layout/mc_catalog_header_0".equals(tag)) {
            return new CatalogHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_catalog_header is invalid. Received: " + tag);
        }
        // Cases 120 and 121 are dialog layouts whose class names keep the prefix as McDialog.
        case  120: {
          if("layout/mc_dialog_delivery_notes_0".equals(tag)) {
            return new McDialogDeliveryNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_dialog_delivery_notes is invalid. Received: " + tag);
        }
        case  121: {
          if("layout/mc_dialog_po_number_0".equals(tag)) {
            return new McDialogPoNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_dialog_po_number is invalid. Received: " + tag);
        }
        // Case 122, mc_fragment_account, builds AccountFragmentBindingImpl; the mc_ prefix of the
        // layout is dropped in many of these class names.
        case  122: {
          if("layout/mc_fragment_account_0".equals(tag)) {
            return new AccountFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_fragment_account is invalid. Received: " + tag);
        }
        case  123: {
          if("layout/mc_fragment_create_display_name_0".equals(tag)) {
            return new CreateDisplayNameFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_fragment_create_display_name is invalid. Received: " + tag);
        }
        case  124: {
          if("layout/mc_fragment_freestyle_0".equals(tag)) {
            return new FreestyleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_fragment_freestyle is invalid. Received: " + tag);
        }
        case  125: {
          if("layout/mc_fragment_login_0".equals(tag)) {
            return new MCLoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_fragment_login is invalid. Received: " + tag);
        }
        // Case 126 builds EquipmentFragmentNewBindingImpl for mc_fragment_new_equipment, with the
        // word New moved to the end; the layout name is the dependable key when tracing.
        case  126: {
          if("layout/mc_fragment_new_equipment_0".equals(tag)) {
            return new EquipmentFragmentNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_fragment_new_equipment is invalid. Received: " + tag);
        }
        case  127: {
          if("layout/mc_fragment_order_0".equals(tag)) {
            return new MyCokeOrderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_fragment_order is invalid. Received: " + tag);
        }
        case  128: {
          if("layout/mc_fragment_pair_dispenser_permission_0".equals(tag)) {
            return new McFragmentPairDispenserPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_fragment_pair_dispenser_permission is invalid. Received: " + tag);
        }
        // Cases 129 to 132 are four step layouts, each with its own binding class; the step number
        // in the tag string and in the class name must agree.
        case  129: {
          if("layout/mc_fragment_pair_dispenser_step_1_0".equals(tag)) {
            return new PairDispenserStep1FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_fragment_pair_dispenser_step_1 is invalid. Received: " + tag);
        }
        case  130: {
          if("layout/mc_fragment_pair_dispenser_step_2_0".equals(tag)) {
            return new PairDispenserStep2FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_fragment_pair_dispenser_step_2 is invalid. Received: " + tag);
        }
        case  131: {
          if("layout/mc_fragment_pair_dispenser_step_3_0".equals(tag)) {
            return new PairDispenserStep3FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_fragment_pair_dispenser_step_3 is invalid. Received: " + tag);
        }
        case  132: {
          if("layout/mc_fragment_pair_dispenser_step_4_0".equals(tag)) {
            return new PairDispenserStep4FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_fragment_pair_dispenser_step_4 is invalid. Received: " + tag);
        }
        // Case 133 builds NavDrawerMenuItemBindingImpl, abbreviating the layout name
        // mc_navigation_drawer_menu_item; search by the layout name when tracing a tag error.
        case  133: {
          if("layout/mc_navigation_drawer_menu_item_0".equals(tag)) {
            return new NavDrawerMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_navigation_drawer_menu_item is invalid. Received: " + tag);
        }
        // Cases 134 and 135 are the order history footer and header; each accepts only its own
        // tag, so a view inflated from one and bound as the other throws.
        case  134: {
          if("layout/mc_order_history_footer_0".equals(tag)) {
            return new OrderHistoryFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_order_history_footer is invalid. Received: " + tag);
        }
        case  135: {
          if("layout/mc_order_history_header_0".equals(tag)) {
            return new OrderHistoryHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_order_history_header is invalid. Received: " + tag);
        }
        // Case 136's layout mc_orderbuilder_header writes orderbuilder as one word, unlike the
        // order_builder_* layouts in cases 148 to 152; its class is BuilderHeaderBindingImpl.
        case  136: {
          if("layout/mc_orderbuilder_header_0".equals(tag)) {
            return new BuilderHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_orderbuilder_header is invalid. Received: " + tag);
        }
        case  137: {
          if("layout/mc_products_catalog_cell_0".equals(tag)) {
            return new CatalogProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_products_catalog_cell is invalid. Received: " + tag);
        }
        // Cases 138 and 139 map mc_products_info and its list cell to
        // ReviewOrderProductsInfoBindingImpl and ReviewOrderCellBindingImpl; the class names use
        // different words than the layout names.
        case  138: {
          if("layout/mc_products_info_0".equals(tag)) {
            return new ReviewOrderProductsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_products_info is invalid. Received: " + tag);
        }
        case  139: {
          if("layout/mc_products_info_list_cell_0".equals(tag)) {
            return new ReviewOrderCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_products_info_list_cell is invalid. Received: " + tag);
        }
        // Case 140 is the shopping cart row and 141 the free-item row; they are separate layouts,
        // so which class is built depends only on which layout the row view was inflated from.
        case  140: {
          if("layout/mc_shopping_cart_list_cell_0".equals(tag)) {
            return new ShoppingCartCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_shopping_cart_list_cell is invalid. Received: " + tag);
        }
        case  141: {
          if("layout/mc_shopping_cart_list_free_item_cell_0".equals(tag)) {
            return new ShoppingCartFreeItemCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mc_shopping_cart_list_free_item_cell is invalid. Received: " + tag);
        }
        case  142: {
          if("layout/message_center_detail_dialog_0".equals(tag)) {
            return new MessageCenterDetailDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_center_detail_dialog is invalid. Received: " + tag);
        }
        case  143: {
          if("layout/message_center_footer_0".equals(tag)) {
            return new MessageCenterFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_center_footer is invalid. Received: " + tag);
        }
        case  144: {
          if("layout/message_center_header_0".equals(tag)) {
            return new MessageCenterHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_center_header is invalid. Received: " + tag);
        }
        case  145: {
          if("layout/message_center_item_0".equals(tag)) {
            return new MessageCenterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_center_item is invalid. Received: " + tag);
        }
        // Case 146 builds NetworkErrorItemBindingImpl; case 156 (orders_feature_error_view) is a
        // different error layout with its own class.
        case  146: {
          if("layout/network_error_item_0".equals(tag)) {
            return new NetworkErrorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for network_error_item is invalid. Received: " + tag);
        }
        case  147: {
          if("layout/non_ordering_display_0".equals(tag)) {
            return new NonOrderingDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for non_ordering_display is invalid. Received: " + tag);
        }
        // Cases 148 to 152 cover the order_builder_* layouts; case 148 drops the _component suffix
        // in OrderBuilderAddToCartBindingImpl.
        case  148: {
          if("layout/order_builder_add_to_cart_component_0".equals(tag)) {
            return new OrderBuilderAddToCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_builder_add_to_cart_component is invalid. Received: " + tag);
        }
        case  149: {
          if("layout/order_builder_button_0".equals(tag)) {
            return new OrderBuilderButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_builder_button is invalid. Received: " + tag);
        }
        case  150: {
          if("layout/order_builder_empty_layout_0".equals(tag)) {
            return new OrderBuilderEmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_builder_empty_layout is invalid. Received: " + tag);
        }
        case  151: {
          if("layout/order_builder_filter_bar_0".equals(tag)) {
            return new OrderBuilderFilterBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_builder_filter_bar is invalid. Received: " + tag);
        }
        case  152: {
          if("layout/order_builder_product_list_cell_0".equals(tag)) {
            return new OrderBuilderProductListCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_builder_product_list_cell is invalid. Received: " + tag);
        }
        case  153: {
          if("layout/order_detail_list_cell_0".equals(tag)) {
            return new OrderDetailCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_list_cell is invalid. Received: " + tag);
        }
        case  154: {
          if("layout/order_history_nav_component_0".equals(tag)) {
            return new OrderHistoryNavComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_history_nav_component is invalid. Received: " + tag);
        }
        // Cases 155 and 156 are the empty and error views for orders, and case 147 is
        // non_ordering_display; three separate layouts with three separate tags.
        case  155: {
          if("layout/orders_empty_display_view_0".equals(tag)) {
            return new OrdersEmptyDisplayViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for orders_empty_display_view is invalid. Received: " + tag);
        }
        case  156: {
          if("layout/orders_feature_error_view_0".equals(tag)) {
            return new OrdersFeatureErrorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for orders_feature_error_view is invalid. Received: " + tag);
        }
        // Cases 157 to 161 are five outlet_selector_* layouts (cell, component, include, list,
        // list item); the include layout has its own case and class like the others.
        case  157: {
          if("layout/outlet_selector_cell_0".equals(tag)) {
            return new OutletSelectorCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for outlet_selector_cell is invalid. Received: " + tag);
        }
        case  158: {
          if("layout/outlet_selector_component_0".equals(tag)) {
            return new OutletSelectorComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for outlet_selector_component is invalid. Received: " + tag);
        }
        case  159: {
          if("layout/outlet_selector_include_0".equals(tag)) {
            return new OutletSelectorIncludeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for outlet_selector_include is invalid. Received: " + tag);
        }
        case  160: {
          if("layout/outlet_selector_list_0".equals(tag)) {
            return new OutletSelectorListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for outlet_selector_list is invalid. Received: " + tag);
        }
        case  161: {
          if("layout/outlet_selector_list_item_0".equals(tag)) {
            return new OutletSelectorListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for outlet_selector_list_item is invalid. Received: " + tag);
        }
        case  162: {
          if("layout/pairing_freestyle_outlet_selector_list_item_0".equals(tag)) {
            return new PairingFreestyleOutletSelectorListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pairing_freestyle_outlet_selector_list_item is invalid. Received: " + tag);
        }
        case  163: {
          if("layout/radio_alert_dialog_component_0".equals(tag)) {
            return new FCRadioAlertDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_alert_dialog_component is invalid. Received: " + tag);
        }
        case  164: {
          if("layout/rapid_order_builder_item_0".equals(tag)) {
            return new RapidOrderBuilderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rapid_order_builder_item is invalid. Received: " + tag);
        }
        // Cases 165 and 167 are rapid_order_submit_review_component and
        // review_order_submit_review_component, bound by ReviewSubmitOrderBindingImpl and
        // SubmitOrderBindingImpl respectively; the similar names are told apart only by the exact
        // tag strings.
        case  165: {
          if("layout/rapid_order_submit_review_component_0".equals(tag)) {
            return new ReviewSubmitOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rapid_order_submit_review_component is invalid. Received: " + tag);
        }
        case  166: {
          if("layout/review_order_minimum_quantity_banner_0".equals(tag)) {
            return new ReviewOrderMinimumQuantityBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for review_order_minimum_quantity_banner is invalid. Received: " + tag);
        }
        case  167: {
          if("layout/review_order_submit_review_component_0".equals(tag)) {
            return new SubmitOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for review_order_submit_review_component is invalid. Received: " + tag);
        }
        // Case 168, search_bar, builds SearchBarBindingImpl; case 181, toolbar_custom_search, is a
        // separate layout bound by ToolbarCustomSearchBindingImpl.
        case  168: {
          if("layout/search_bar_0".equals(tag)) {
            return new SearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_bar is invalid. Received: " + tag);
        }
        case  169: {
          if("layout/shopping_cart_header_0".equals(tag)) {
            return new ShoppingCartHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shopping_cart_header is invalid. Received: " + tag);
        }
        // Case 170 drops the _component suffix: shopping_cart_subtotal_component builds
        // ShoppingCartSubtotalBindingImpl.
        case  170: {
          if("layout/shopping_cart_subtotal_component_0".equals(tag)) {
            return new ShoppingCartSubtotalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shopping_cart_subtotal_component is invalid. Received: " + tag);
        }
        // Case 171 builds SignInCardBindingImpl; the sign-in layouts also include cases 3, 25 and
        // 26, each with its own tag.
        case  171: {
          if("layout/sign_in_card_0".equals(tag)) {
            return new SignInCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_in_card is invalid. Received: " + tag);
        }
        case  172: {
          if("layout/single_item_with_divider_0".equals(tag)) {
            return new SingleItemWithDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_item_with_divider is invalid. Received: " + tag);
        }
        // Cases 173 to 175 are three sort dialogs with three classes,
        // CatalogSortSelectionListBindingImpl, DispenserDashboardSortDialogFragmentBindingImpl and
        // SortSelectionListBindingImpl; case 176 is the separate sorting_item row.
        case  173: {
          if("layout/sort_catalog_dialog_0".equals(tag)) {
            return new CatalogSortSelectionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sort_catalog_dialog is invalid. Received: " + tag);
        }
        case  174: {
          if("layout/sort_dispenser_details_ingredients_dialog_0".equals(tag)) {
            return new DispenserDashboardSortDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sort_dispenser_details_ingredients_dialog is invalid. Received: " + tag);
        }
        case  175: {
          if("layout/sort_order_builder_dialog_0".equals(tag)) {
            return new SortSelectionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sort_order_builder_dialog is invalid. Received: " + tag);
        }
        case  176: {
          if("layout/sorting_item_0".equals(tag)) {
            return new SortingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sorting_item is invalid. Received: " + tag);
        }
        // Case 177 constructs FCSuccessfulPairAlertDialogFragmentImpl, the only class in the
        // switch without Binding in its name; it is still returned as a ViewDataBinding.
        case  177: {
          if("layout/successful_pair_alert_dialog_component_0".equals(tag)) {
            return new FCSuccessfulPairAlertDialogFragmentImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for successful_pair_alert_dialog_component is invalid. Received: " + tag);
        }
        case  178: {
          if("layout/thirsty_outlet_selector_list_item_0".equals(tag)) {
            return new ThirstyOutletSelectorListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for thirsty_outlet_selector_list_item is invalid. Received: " + tag);
        }
        // Cases 179 to 181 are three toolbar layouts, each accepted only with its own
        // "layout/toolbar_custom_*_0" tag.
        case  179: {
          if("layout/toolbar_custom_button_0".equals(tag)) {
            return new ToolbarCustomButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_custom_button is invalid. Received: " + tag);
        }
        case  180: {
          if("layout/toolbar_custom_my_coke_0".equals(tag)) {
            return new ToolbarCustomMyCokeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_custom_my_coke is invalid. Received: " + tag);
        }
        case  181: {
          if("layout/toolbar_custom_search_0".equals(tag)) {
            return new ToolbarCustomSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_custom_search is invalid. Received: " + tag);
        }
        // Cases 182 to 184 are the tracking layouts: a hyperlink list, a bottom sheet and a list
        // item; the list (182) and its item (184) are bound separately.
        case  182: {
          if("layout/track_order_hyperlink_list_0".equals(tag)) {
            return new TrackOrderHyperlinkListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_order_hyperlink_list is invalid. Received: " + tag);
        }
        case  183: {
          if("layout/tracking_id_bottom_sheet_0".equals(tag)) {
            return new TrackingIdBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tracking_id_bottom_sheet is invalid. Received: " + tag);
        }
        case  184: {
          if("layout/tracking_order_hyperlink_list_item_0".equals(tag)) {
            return new TrackingOrderHyperlinkListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tracking_order_hyperlink_list_item is invalid. Received: " + tag);
        }
        // Case 185 is the last entry of layoutIds; a local number above 185 would match no case,
        // leave the switch and reach the final return null.
        case  185: {
          if("layout/your_cart_bottom_sheet_0".equals(tag)) {
            return new YourCartBottomSheetBindingImpl(component, view);
          }
          // A mismatched tag throws instead of returning null, because for a known layout it means
          // the view and layoutId disagree.
          throw new IllegalArgumentException("The tag for your_cart_bottom_sheet is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is not in layoutIds (local number 0). With the current tables every
    // number from 1 to 185 has a case, so a known layout returns a binding or throws and does not
    // get here.
    return null;
  }

  /**
   * Handles a layout bound from several root views passed as an array. For the layouts listed here
   * it only checks that the first view has a tag, then returns null whenever it does not throw, so
   * none of these layouts is bound through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // throwing NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the layout is not one of the 185 listed
    // here.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first root view has no tag throws, matching the single-view
        // overload; with a tag present the method carries on to null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, including a tagged first view of a known layout.
    return null;
  }

  /**
   * Turns a root-view tag string back into a layout id through InnerLayoutIdLookup, returning 0
   * both for a null tag and for any tag not listed. Example: "layout/search_bar_0" gives the value
   * of R.layout.search_bar, which layoutIds then maps to 168 for getDataBinder, while
   * "layout/search_bar_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handled before the lookup so a null tag answers 0 without querying the map.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key; the Integer is unboxed only after the null test
    // on the next line, so an unknown tag yields 0 instead of a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored in InnerBrLookup for a binding variable id, for example 44 gives
   * "onClick" and 81 gives "viewModel". Ids outside 0 to 83 come back as null, since
   * SparseArray.get returns null for absent keys, so callers must allow for a null result.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult besides this one: the base adapters mapper from
   * androidx.databinding.library.baseAdapters and another package's DataBinderMapperImpl. A new
   * list holding two new mapper instances is built on every call, so a caller can keep or change
   * the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below, so the list is never resized.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // getDataBinder returns null rather than throwing for layout ids missing from layoutIds, which
    // leaves those layouts to the mappers listed here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The order of the two adds is the order of the returned list.
    result.add(new com.sydenex.android.azure.b2c.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString. Ids run from 0 to 83 without gaps, and
   * after "_all" at 0 the names appear in code-point order, so an upper-case letter sorts before a
   * lower-case one, as with viewModel (81) before viewmodel (82).
   */
  public static class InnerBrLookup {
    /**
     * Capacity 84 equals the 84 entries from 0 to 83, so filling it never grows its arrays. The
     * static block runs once when the nested class is initialised, and the JVM completes that
     * before any thread can read sKeys through the class.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(84);

    static {
      // Id 0 is "_all", the first entry and the only name starting with an underscore.
      sKeys.put(0, "_all");
      sKeys.put(1, "animationDelay");
      sKeys.put(2, "bogoItemCount");
      sKeys.put(3, "brand");
      sKeys.put(4, "bundleItem");
      sKeys.put(5, "buttonsState");
      sKeys.put(6, "cartItem");
      // Names are returned exactly as stored, so id 7 yields "cartQtd" and no longer spelling.
      sKeys.put(7, "cartQtd");
      sKeys.put(8, "category");
      sKeys.put(9, "clickCallback");
      sKeys.put(10, "description");
      sKeys.put(11, "dialog");
      sKeys.put(12, "dispenserImageBaseUrl");
      sKeys.put(13, "easyOrderTag");
      sKeys.put(14, "equipment");
      sKeys.put(15, "equipmentItem");
      sKeys.put(16, "filter");
      sKeys.put(17, "filterItem");
      sKeys.put(18, "hideClearCart");
      sKeys.put(19, "isCartLoading");
      sKeys.put(20, "isClickable");
      sKeys.put(21, "isEmptyState");
      sKeys.put(22, "isLast");
      sKeys.put(23, "isLimitedStockVisible");
      sKeys.put(24, "isLoaderShown");
      sKeys.put(25, "isMOCEnable");
      sKeys.put(26, "isRapidOrder");
      sKeys.put(27, "isSelected");
      sKeys.put(28, "isShimmering");
      sKeys.put(29, "isTitleCentered");
      sKeys.put(30, "isVisible");
      sKeys.put(31, "itemToAdd");
      sKeys.put(32, "layoutLifecycleOwner");
      sKeys.put(33, "limitedStock");
      // Id 34 "listener", id 44 "onClick" and id 45 "onClickListener" are three distinct
      // variables; nothing here merges similar names.
      sKeys.put(34, "listener");
      sKeys.put(35, "maxCount");
      sKeys.put(36, "minOrderQty");
      sKeys.put(37, "model");
      sKeys.put(38, "notification");
      sKeys.put(39, "notificationOptionItem");
      sKeys.put(40, "notificationPermission");
      // notificationRepository (41), like virtualCartRepository (83), is only a variable name
      // here; the table holds strings and no reference to any object.
      sKeys.put(41, "notificationRepository");
      sKeys.put(42, "onAddToCart");
      sKeys.put(43, "onClear");
      sKeys.put(44, "onClick");
      sKeys.put(45, "onClickListener");
      sKeys.put(46, "onClose");
      sKeys.put(47, "onSupportClicked");
      sKeys.put(48, "onTrackInfoClicked");
      sKeys.put(49, "onTryAgainClicked");
      sKeys.put(50, "onTypeToSearchClicked");
      sKeys.put(51, "orderItem");
      sKeys.put(52, "outlet");
      sKeys.put(53, "paymentItem");
      sKeys.put(54, "position");
      sKeys.put(55, "product");
      sKeys.put(56, "productInfo");
      sKeys.put(57, "resultAmount");
      sKeys.put(58, "selected");
      sKeys.put(59, "showBanner");
      sKeys.put(60, "showBottomSheet");
      sKeys.put(61, "showButton");
      sKeys.put(62, "showContent");
      sKeys.put(63, "showLogo");
      sKeys.put(64, "showPriceInfo");
      sKeys.put(65, "showPricingBottomSheet");
      sKeys.put(66, "showShimmer");
      // showShimmerAnimation (67) and showShimmerAnimations (68) differ by one letter and are
      // separate ids, next to showShimmer (66).
      sKeys.put(67, "showShimmerAnimation");
      sKeys.put(68, "showShimmerAnimations");
      sKeys.put(69, "simulateOrderAPIFailed");
      sKeys.put(70, "size");
      sKeys.put(71, "sortItem");
      sKeys.put(72, "sortOption");
      sKeys.put(73, "statusCount");
      sKeys.put(74, "statusIcon");
      sKeys.put(75, "statusTitle");
      sKeys.put(76, "subTotalView");
      sKeys.put(77, "tabState");
      sKeys.put(78, "tileColor");
      sKeys.put(79, "trackingInfo");
      sKeys.put(80, "troubleShootingModel");
      // viewModel (81) and viewmodel (82) differ only in letter case; each id returns its own
      // spelling.
      sKeys.put(81, "viewModel");
      sKeys.put(82, "viewmodel");
      // 83 is the highest id, so convertBrIdToString(84) or any larger id returns null.
      sKeys.put(83, "virtualCartRepository");
    }
  }

  /**
   * Holds the tag-to-layout-id table read by getLayoutId. Its 185 keys follow the same
   * "layout/<name>_0" form the cases in getDataBinder compare against. Example:
   * "layout/dialog_product_0" maps to R.layout.dialog_product, layoutIds maps that to 55, and case
   * 55 accepts the same tag.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With initial capacity 185, HashMap rounds up to a table of 256 buckets with a resize
     * threshold of 192 at the default load factor 0.75, so the 185 puts below never trigger a
     * resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(185);

    static {
      // Each value is the layout id itself, not the local number from layoutIds; getDataBinder
      // takes that layout id and does the local translation on its own.
      sKeys.put("layout/account_list_item_0", R.layout.account_list_item);
      sKeys.put("layout/account_refreshed_button_0", R.layout.account_refreshed_button);
      sKeys.put("layout/account_sign_in_0", R.layout.account_sign_in);
      sKeys.put("layout/activity_barcode_scan_0", R.layout.activity_barcode_scan);
      sKeys.put("layout/activity_catalog_filters_0", R.layout.activity_catalog_filters);
      sKeys.put("layout/activity_edit_notifications_0", R.layout.activity_edit_notifications);
      sKeys.put("layout/activity_edit_notifications_disabled_0", R.layout.activity_edit_notifications_disabled);
      sKeys.put("layout/activity_faq_0", R.layout.activity_faq);
      sKeys.put("layout/activity_filter_details_0", R.layout.activity_filter_details);
      // "layout/activity_force_upgrade_0" resolves to R.layout.activity_force_upgrade; through
      // layoutIds (10) and case 10 that becomes an AppUpgradeActivityBindingImpl.
      sKeys.put("layout/activity_force_upgrade_0", R.layout.activity_force_upgrade);
      sKeys.put("layout/activity_message_center_0", R.layout.activity_message_center);
      sKeys.put("layout/activity_need_help_0", R.layout.activity_need_help);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_product_detail_0", R.layout.activity_product_detail);
      sKeys.put("layout/activity_product_detail_image_item_0", R.layout.activity_product_detail_image_item);
      sKeys.put("layout/activity_review_rapid_reorder_0", R.layout.activity_review_rapid_reorder);
      sKeys.put("layout/activity_welcome_splash_0", R.layout.activity_welcome_splash);
      sKeys.put("layout/alert_dialog_component_0", R.layout.alert_dialog_component);
      sKeys.put("layout/bottom_sheet_selection_0", R.layout.bottom_sheet_selection);
      sKeys.put("layout/bottom_sheet_selection_item_0", R.layout.bottom_sheet_selection_item);
      sKeys.put("layout/bullet_content_list_cell_0", R.layout.bullet_content_list_cell);
      sKeys.put("layout/bundle_indicator_item_component_0", R.layout.bundle_indicator_item_component);
      sKeys.put("layout/calendar_bottomsheet_0", R.layout.calendar_bottomsheet);
      sKeys.put("layout/cart_sorting_bottoms_sheet_0", R.layout.cart_sorting_bottoms_sheet);
      sKeys.put("layout/catalog_sign_in_0", R.layout.catalog_sign_in);
      sKeys.put("layout/catalog_sign_in_modal_0", R.layout.catalog_sign_in_modal);
      sKeys.put("layout/component_barcode_scan_footer_0", R.layout.component_barcode_scan_footer);
      sKeys.put("layout/component_brands_0", R.layout.component_brands);
      sKeys.put("layout/component_brands_item_0", R.layout.component_brands_item);
      sKeys.put("layout/component_category_item_0", R.layout.component_category_item);
      sKeys.put("layout/component_category_list_0", R.layout.component_category_list);
      sKeys.put("layout/component_filter_grid_item_0", R.layout.component_filter_grid_item);
      sKeys.put("layout/component_filters_0", R.layout.component_filters);
      sKeys.put("layout/component_filters_item_0", R.layout.component_filters_item);
      sKeys.put("layout/component_notification_layout_0", R.layout.component_notification_layout);
      sKeys.put("layout/component_notification_option_0", R.layout.component_notification_option);
      sKeys.put("layout/component_notification_option_item_0", R.layout.component_notification_option_item);
      // "layout/component_order_history_card_0" resolves to its layout id, whose local number 38
      // selects OrderHistoryBindingImpl.
      sKeys.put("layout/component_order_history_card_0", R.layout.component_order_history_card);
      sKeys.put("layout/component_order_status_0", R.layout.component_order_status);
      sKeys.put("layout/component_order_status_card_0", R.layout.component_order_status_card);
      sKeys.put("layout/component_order_status_empty_state_card_0", R.layout.component_order_status_empty_state_card);
      sKeys.put("layout/component_order_status_loading_card_0", R.layout.component_order_status_loading_card);
      sKeys.put("layout/component_order_status_tab_0", R.layout.component_order_status_tab);
      sKeys.put("layout/component_order_status_tab_item_0", R.layout.component_order_status_tab_item);
      sKeys.put("layout/component_payment_footer_0", R.layout.component_payment_footer);
      sKeys.put("layout/component_payment_footer_save_payment_0", R.layout.component_payment_footer_save_payment);
      sKeys.put("layout/component_payment_item_0", R.layout.component_payment_item);
      sKeys.put("layout/component_payment_list_0", R.layout.component_payment_list);
      sKeys.put("layout/component_scan_footer_0", R.layout.component_scan_footer);
      sKeys.put("layout/create_planned_request_cell_0", R.layout.create_planned_request_cell);
      sKeys.put("layout/create_small_parts_order_cell_0", R.layout.create_small_parts_order_cell);
      // The key keeps the spelling componet, matching layoutIds and case 52.
      sKeys.put("layout/custom_alert_dialog_componet_0", R.layout.custom_alert_dialog_componet);
      sKeys.put("layout/dashboard_cart_card_0", R.layout.dashboard_cart_card);
      sKeys.put("layout/dialog_fragment_custom_tabs_not_supported_0", R.layout.dialog_fragment_custom_tabs_not_supported);
      sKeys.put("layout/dialog_product_0", R.layout.dialog_product);
      sKeys.put("layout/edit_notifications_header_0", R.layout.edit_notifications_header);
      sKeys.put("layout/edit_notifications_item_0", R.layout.edit_notifications_item);
      sKeys.put("layout/equipment_empty_0", R.layout.equipment_empty);
      sKeys.put("layout/equipment_freestyle_dispenser_item_0", R.layout.equipment_freestyle_dispenser_item);
      sKeys.put("layout/equipment_freestyle_outlet_selector_item_0", R.layout.equipment_freestyle_outlet_selector_item);
      sKeys.put("layout/equipment_header_cell_0", R.layout.equipment_header_cell);
      sKeys.put("layout/equipment_header_description_cell_0", R.layout.equipment_header_description_cell);
      sKeys.put("layout/equipment_latest_case_history_0", R.layout.equipment_latest_case_history);
      sKeys.put("layout/equipment_latest_case_history_item_0", R.layout.equipment_latest_case_history_item);
      sKeys.put("layout/equipment_new_empty_0", R.layout.equipment_new_empty);
      sKeys.put("layout/equipment_not_found_0", R.layout.equipment_not_found);
      sKeys.put("layout/equipment_not_listed_message_0", R.layout.equipment_not_listed_message);
      // Resolving "layout/equipment_notifications_off_item_0" leads through layoutIds (68) to case
      // 68 and FCCustomPermissionsAlertDialogBindingImpl.
      sKeys.put("layout/equipment_notifications_off_item_0", R.layout.equipment_notifications_off_item);
      sKeys.put("layout/equipment_thirsty_outlet_selector_item_0", R.layout.equipment_thirsty_outlet_selector_item);
      sKeys.put("layout/est_create_ticket_cell_0", R.layout.est_create_ticket_cell);
      sKeys.put("layout/est_equipment_list_cell_0", R.layout.est_equipment_list_cell);
      sKeys.put("layout/est_equipment_trouble_shooting_cell_0", R.layout.est_equipment_trouble_shooting_cell);
      sKeys.put("layout/est_pair_dispenser_cell_0", R.layout.est_pair_dispenser_cell);
      sKeys.put("layout/filter_expandable_group_0", R.layout.filter_expandable_group);
      sKeys.put("layout/filter_expandable_item_0", R.layout.filter_expandable_item);
      sKeys.put("layout/fragment_dispenser_about_0", R.layout.fragment_dispenser_about);
      sKeys.put("layout/fragment_dispenser_cleaning_0", R.layout.fragment_dispenser_cleaning);
      sKeys.put("layout/fragment_dispenser_details_0", R.layout.fragment_dispenser_details);
      sKeys.put("layout/fragment_dispenser_ingredients_0", R.layout.fragment_dispenser_ingredients);
      sKeys.put("layout/fragment_equipment_details_0", R.layout.fragment_equipment_details);
      sKeys.put("layout/fragment_order_toggle_0", R.layout.fragment_order_toggle);
      // step2_second has no underscore between step and 2 here, as in case 82; a lookup of
      // "layout/fragment_pair_dispenser_step_2_second_0" misses and getLayoutId returns 0.
      sKeys.put("layout/fragment_pair_dispenser_step2_second_0", R.layout.fragment_pair_dispenser_step2_second);
      sKeys.put("layout/fragment_recommended_empty_order_0", R.layout.fragment_recommended_empty_order);
      sKeys.put("layout/fragment_recommended_order_0", R.layout.fragment_recommended_order);
      sKeys.put("layout/free_item_component_0", R.layout.free_item_component);
      sKeys.put("layout/freestyle_dispenser_about_footer_0", R.layout.freestyle_dispenser_about_footer);
      sKeys.put("layout/freestyle_dispenser_about_item_0", R.layout.freestyle_dispenser_about_item);
      sKeys.put("layout/freestyle_dispenser_cleaning_task_0", R.layout.freestyle_dispenser_cleaning_task);
      sKeys.put("layout/freestyle_dispenser_cleaning_title_0", R.layout.freestyle_dispenser_cleaning_title);
      sKeys.put("layout/freestyle_dispenser_ingredient_cartridge_0", R.layout.freestyle_dispenser_ingredient_cartridge);
      sKeys.put("layout/freestyle_dispenser_ingredient_macro_0", R.layout.freestyle_dispenser_ingredient_macro);
      sKeys.put("layout/freestyle_dispenser_ingredient_not_found_0", R.layout.freestyle_dispenser_ingredient_not_found);
      sKeys.put("layout/freestyle_dispenser_ingredient_sort_0", R.layout.freestyle_dispenser_ingredient_sort);
      sKeys.put("layout/freestyle_dispenser_ingredient_unavailable_0", R.layout.freestyle_dispenser_ingredient_unavailable);
      sKeys.put("layout/freestyle_dispenser_selector_item_0", R.layout.freestyle_dispenser_selector_item);
      sKeys.put("layout/freestyle_outlet_selector_list_0", R.layout.freestyle_outlet_selector_list);
      sKeys.put("layout/freestyle_outlet_selector_list_item_0", R.layout.freestyle_outlet_selector_list_item);
      sKeys.put("layout/item_continue_shopping_0", R.layout.item_continue_shopping);
      sKeys.put("layout/itemlist_for_order_recent_history_0", R.layout.itemlist_for_order_recent_history);
      sKeys.put("layout/layout_my_cart_price_loading_0", R.layout.layout_my_cart_price_loading);
      sKeys.put("layout/layout_my_cart_sorting_header_loading_0", R.layout.layout_my_cart_sorting_header_loading);
      sKeys.put("layout/layout_page_indicator_0", R.layout.layout_page_indicator);
      sKeys.put("layout/limited_stock_item_component_0", R.layout.limited_stock_item_component);
      sKeys.put("layout/mc_activity_catalog_0", R.layout.mc_activity_catalog);
      sKeys.put("layout/mc_activity_category_0", R.layout.mc_activity_category);
      sKeys.put("layout/mc_activity_home_0", R.layout.mc_activity_home);
      sKeys.put("layout/mc_activity_login_0", R.layout.mc_activity_login);
      sKeys.put("layout/mc_activity_no_connection_0", R.layout.mc_activity_no_connection);
      sKeys.put("layout/mc_activity_order_builder_0", R.layout.mc_activity_order_builder);
      sKeys.put("layout/mc_activity_order_details_0", R.layout.mc_activity_order_details);
      sKeys.put("layout/mc_activity_order_history_0", R.layout.mc_activity_order_history);
      sKeys.put("layout/mc_activity_order_information_0", R.layout.mc_activity_order_information);
      sKeys.put("layout/mc_activity_payment_options_0", R.layout.mc_activity_payment_options);
      sKeys.put("layout/mc_activity_review_order_0", R.layout.mc_activity_review_order);
      sKeys.put("layout/mc_activity_settings_0", R.layout.mc_activity_settings);
      sKeys.put("layout/mc_activity_shopping_cart_0", R.layout.mc_activity_shopping_cart);
      sKeys.put("layout/mc_activity_webview_0", R.layout.mc_activity_webview);
      sKeys.put("layout/mc_catalog_footer_0", R.layout.mc_catalog_footer);
      sKeys.put("layout/mc_catalog_header_0", R.layout.mc_catalog_header);
      sKeys.put("layout/mc_dialog_delivery_notes_0", R.layout.mc_dialog_delivery_notes);
      sKeys.put("layout/mc_dialog_po_number_0", R.layout.mc_dialog_po_number);
      sKeys.put("layout/mc_fragment_account_0", R.layout.mc_fragment_account);
      sKeys.put("layout/mc_fragment_create_display_name_0", R.layout.mc_fragment_create_display_name);
      sKeys.put("layout/mc_fragment_freestyle_0", R.layout.mc_fragment_freestyle);
      sKeys.put("layout/mc_fragment_login_0", R.layout.mc_fragment_login);
      sKeys.put("layout/mc_fragment_new_equipment_0", R.layout.mc_fragment_new_equipment);
      sKeys.put("layout/mc_fragment_order_0", R.layout.mc_fragment_order);
      sKeys.put("layout/mc_fragment_pair_dispenser_permission_0", R.layout.mc_fragment_pair_dispenser_permission);
      sKeys.put("layout/mc_fragment_pair_dispenser_step_1_0", R.layout.mc_fragment_pair_dispenser_step_1);
      // "layout/mc_fragment_pair_dispenser_step_2_0" ends in step_2 followed by the _0 suffix;
      // only this exact string resolves to R.layout.mc_fragment_pair_dispenser_step_2.
      sKeys.put("layout/mc_fragment_pair_dispenser_step_2_0", R.layout.mc_fragment_pair_dispenser_step_2);
      sKeys.put("layout/mc_fragment_pair_dispenser_step_3_0", R.layout.mc_fragment_pair_dispenser_step_3);
      sKeys.put("layout/mc_fragment_pair_dispenser_step_4_0", R.layout.mc_fragment_pair_dispenser_step_4);
      sKeys.put("layout/mc_navigation_drawer_menu_item_0", R.layout.mc_navigation_drawer_menu_item);
      sKeys.put("layout/mc_order_history_footer_0", R.layout.mc_order_history_footer);
      sKeys.put("layout/mc_order_history_header_0", R.layout.mc_order_history_header);
      // mc_orderbuilder_header keeps orderbuilder as one word in its key, unlike the
      // order_builder_* keys further down.
      sKeys.put("layout/mc_orderbuilder_header_0", R.layout.mc_orderbuilder_header);
      sKeys.put("layout/mc_products_catalog_cell_0", R.layout.mc_products_catalog_cell);
      sKeys.put("layout/mc_products_info_0", R.layout.mc_products_info);
      sKeys.put("layout/mc_products_info_list_cell_0", R.layout.mc_products_info_list_cell);
      sKeys.put("layout/mc_shopping_cart_list_cell_0", R.layout.mc_shopping_cart_list_cell);
      sKeys.put("layout/mc_shopping_cart_list_free_item_cell_0", R.layout.mc_shopping_cart_list_free_item_cell);
      sKeys.put("layout/message_center_detail_dialog_0", R.layout.message_center_detail_dialog);
      sKeys.put("layout/message_center_footer_0", R.layout.message_center_footer);
      sKeys.put("layout/message_center_header_0", R.layout.message_center_header);
      sKeys.put("layout/message_center_item_0", R.layout.message_center_item);
      sKeys.put("layout/network_error_item_0", R.layout.network_error_item);
      sKeys.put("layout/non_ordering_display_0", R.layout.non_ordering_display);
      sKeys.put("layout/order_builder_add_to_cart_component_0", R.layout.order_builder_add_to_cart_component);
      sKeys.put("layout/order_builder_button_0", R.layout.order_builder_button);
      sKeys.put("layout/order_builder_empty_layout_0", R.layout.order_builder_empty_layout);
      sKeys.put("layout/order_builder_filter_bar_0", R.layout.order_builder_filter_bar);
      sKeys.put("layout/order_builder_product_list_cell_0", R.layout.order_builder_product_list_cell);
      sKeys.put("layout/order_detail_list_cell_0", R.layout.order_detail_list_cell);
      sKeys.put("layout/order_history_nav_component_0", R.layout.order_history_nav_component);
      sKeys.put("layout/orders_empty_display_view_0", R.layout.orders_empty_display_view);
      sKeys.put("layout/orders_feature_error_view_0", R.layout.orders_feature_error_view);
      sKeys.put("layout/outlet_selector_cell_0", R.layout.outlet_selector_cell);
      sKeys.put("layout/outlet_selector_component_0", R.layout.outlet_selector_component);
      sKeys.put("layout/outlet_selector_include_0", R.layout.outlet_selector_include);
      sKeys.put("layout/outlet_selector_list_0", R.layout.outlet_selector_list);
      sKeys.put("layout/outlet_selector_list_item_0", R.layout.outlet_selector_list_item);
      sKeys.put("layout/pairing_freestyle_outlet_selector_list_item_0", R.layout.pairing_freestyle_outlet_selector_list_item);
      sKeys.put("layout/radio_alert_dialog_component_0", R.layout.radio_alert_dialog_component);
      sKeys.put("layout/rapid_order_builder_item_0", R.layout.rapid_order_builder_item);
      // The two submit-review keys, rapid_order_submit_review_component and
      // review_order_submit_review_component, resolve to different layout ids and from there to
      // cases 165 and 167.
      sKeys.put("layout/rapid_order_submit_review_component_0", R.layout.rapid_order_submit_review_component);
      sKeys.put("layout/review_order_minimum_quantity_banner_0", R.layout.review_order_minimum_quantity_banner);
      sKeys.put("layout/review_order_submit_review_component_0", R.layout.review_order_submit_review_component);
      sKeys.put("layout/search_bar_0", R.layout.search_bar);
      sKeys.put("layout/shopping_cart_header_0", R.layout.shopping_cart_header);
      sKeys.put("layout/shopping_cart_subtotal_component_0", R.layout.shopping_cart_subtotal_component);
      sKeys.put("layout/sign_in_card_0", R.layout.sign_in_card);
      sKeys.put("layout/single_item_with_divider_0", R.layout.single_item_with_divider);
      sKeys.put("layout/sort_catalog_dialog_0", R.layout.sort_catalog_dialog);
      sKeys.put("layout/sort_dispenser_details_ingredients_dialog_0", R.layout.sort_dispenser_details_ingredients_dialog);
      sKeys.put("layout/sort_order_builder_dialog_0", R.layout.sort_order_builder_dialog);
      sKeys.put("layout/sorting_item_0", R.layout.sorting_item);
      sKeys.put("layout/successful_pair_alert_dialog_component_0", R.layout.successful_pair_alert_dialog_component);
      sKeys.put("layout/thirsty_outlet_selector_list_item_0", R.layout.thirsty_outlet_selector_list_item);
      sKeys.put("layout/toolbar_custom_button_0", R.layout.toolbar_custom_button);
      sKeys.put("layout/toolbar_custom_my_coke_0", R.layout.toolbar_custom_my_coke);
      sKeys.put("layout/toolbar_custom_search_0", R.layout.toolbar_custom_search);
      sKeys.put("layout/track_order_hyperlink_list_0", R.layout.track_order_hyperlink_list);
      sKeys.put("layout/tracking_id_bottom_sheet_0", R.layout.tracking_id_bottom_sheet);
      sKeys.put("layout/tracking_order_hyperlink_list_item_0", R.layout.tracking_order_hyperlink_list_item);
      // Last of the 185 keys; getLayoutId returns 0 for any tag outside this set, including a
      // well-formed tag for a layout that has no entry here.
      sKeys.put("layout/your_cart_bottom_sheet_0", R.layout.your_cart_bottom_sheet);
    }
  }
}
