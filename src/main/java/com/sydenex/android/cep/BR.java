/*
 * Fixed integer ids for data-binding variable and property names, numbered 0 to 83 with no gaps
 * and in sorted name order. Besides setVariable, bindings pass these ids to notifyPropertyChanged,
 * as the app-upgrade binding does with 82.
 */
package com.sydenex.android.cep;

/**
 * Data binding variable ids. The setVariable implementations compare literal ids with these values;
 * the numbering is the same as the azure module's BR and the names in DataBinderMapperImpl.
 */
public class BR {
  /**
   * Id 0 stands for all properties. A change reported with it, as onToolbarChanged handles, means
   * any value of the source may have changed.
   */
  public static final int _all = 0;

  public static final int animationDelay = 1;

  public static final int bogoItemCount = 2;

  public static final int brand = 3;

  public static final int bundleItem = 4;

  public static final int buttonsState = 5;

  public static final int cartItem = 6;

  public static final int cartQtd = 7;

  public static final int category = 8;

  public static final int clickCallback = 9;

  public static final int description = 10;

  public static final int dialog = 11;

  public static final int dispenserImageBaseUrl = 12;

  public static final int easyOrderTag = 13;

  public static final int equipment = 14;

  public static final int equipmentItem = 15;

  public static final int filter = 16;

  public static final int filterItem = 17;

  public static final int hideClearCart = 18;

  public static final int isCartLoading = 19;

  public static final int isClickable = 20;

  public static final int isEmptyState = 21;

  public static final int isLast = 22;

  public static final int isLimitedStockVisible = 23;

  public static final int isLoaderShown = 24;

  public static final int isMOCEnable = 25;

  public static final int isRapidOrder = 26;

  public static final int isSelected = 27;

  public static final int isShimmering = 28;

  public static final int isTitleCentered = 29;

  public static final int isVisible = 30;

  public static final int itemToAdd = 31;

  public static final int layoutLifecycleOwner = 32;

  public static final int limitedStock = 33;

  public static final int listener = 34;

  public static final int maxCount = 35;

  public static final int minOrderQty = 36;

  public static final int model = 37;

  public static final int notification = 38;

  public static final int notificationOptionItem = 39;

  public static final int notificationPermission = 40;

  public static final int notificationRepository = 41;

  public static final int onAddToCart = 42;

  public static final int onClear = 43;

  public static final int onClick = 44;

  public static final int onClickListener = 45;

  public static final int onClose = 46;

  public static final int onSupportClicked = 47;

  public static final int onTrackInfoClicked = 48;

  public static final int onTryAgainClicked = 49;

  public static final int onTypeToSearchClicked = 50;

  public static final int orderItem = 51;

  public static final int outlet = 52;

  public static final int paymentItem = 53;

  public static final int position = 54;

  public static final int product = 55;

  public static final int productInfo = 56;

  public static final int resultAmount = 57;

  public static final int selected = 58;

  public static final int showBanner = 59;

  public static final int showBottomSheet = 60;

  public static final int showButton = 61;

  public static final int showContent = 62;

  public static final int showLogo = 63;

  public static final int showPriceInfo = 64;

  public static final int showPricingBottomSheet = 65;

  public static final int showShimmer = 66;

  public static final int showShimmerAnimation = 67;

  public static final int showShimmerAnimations = 68;

  public static final int simulateOrderAPIFailed = 69;

  public static final int size = 70;

  public static final int sortItem = 71;

  public static final int sortOption = 72;

  public static final int statusCount = 73;

  public static final int statusIcon = 74;

  public static final int statusTitle = 75;

  public static final int subTotalView = 76;

  public static final int tabState = 77;

  public static final int tileColor = 78;

  public static final int trackingInfo = 79;

  public static final int troubleShootingModel = 80;

  /**
   * AccountFragmentBindingImpl.setVariable checks for 81 to set its view model.
   */
  public static final int viewModel = 81;

  /**
   * Differs from viewModel only by case and is a separate id. AppUpgradeActivityBindingImpl checks
   * 82, so the same id cannot set the model on both bindings.
   */
  public static final int viewmodel = 82;

  public static final int virtualCartRepository = 83;
}
