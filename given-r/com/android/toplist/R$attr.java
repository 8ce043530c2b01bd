/*
 * Lists the IDs of the attribute resources that layouts, styles and themes in the package can set,
 * each a compile-time constant of the form 0x7f01xxxx, where 0x01 is the attribute type byte and
 * the low 16 bits are the entry index. These IDs are the keys Android's theme and style lookups
 * take. Unlike the other resource tables here, the fields are sorted by name (capitalised names
 * first, as in ASCII order) but their indices are not, so the listing order says nothing about the
 * numeric value.
 */
package com.android.toplist;

/**
 * As with the other resource classes, javac inlines these constants into the classes that read
 * them, so an edit here needs those classes recompiled too.
 */
public final class R$attr {
	/**
	 * Inside_Interval sits at 0x5a, after Paint_Width (0x58) and Paint_Color (0x59), though it is
	 * listed first; the three indices are consecutive in the reverse of their listed order.
	 */
	public static final int Inside_Interval = 0x7f01005a;
	public static final int Paint_Color = 0x7f010059;
	public static final int Paint_Width = 0x7f010058;
	/**
	 * From actionBarDivider at 0x00, the action bar and action mode entries keep consecutive
	 * indices up to actionOverflowButtonStyle at 0x19. Listed neighbours such as
	 * actionDropDownStyle (0x95) and actionLayout (0x60) fall far outside that run.
	 */
	public static final int actionBarDivider = 0x7f010000;
	public static final int actionBarItemBackground = 0x7f010001;
	public static final int actionBarSize = 0x7f010002;
	public static final int actionBarSplitStyle = 0x7f010003;
	public static final int actionBarStyle = 0x7f010004;
	public static final int actionBarTabBarStyle = 0x7f010005;
	public static final int actionBarTabStyle = 0x7f010006;
	public static final int actionBarTabTextStyle = 0x7f010007;
	public static final int actionBarWidgetTheme = 0x7f010008;
	public static final int actionButtonStyle = 0x7f010009;
	public static final int actionDropDownStyle = 0x7f010095;
	public static final int actionLayout = 0x7f010060;
	public static final int actionMenuTextAppearance = 0x7f01000a;
	public static final int actionMenuTextColor = 0x7f01000b;
	public static final int actionModeBackground = 0x7f01000c;
	public static final int actionModeCloseButtonStyle = 0x7f01000d;
	public static final int actionModeCloseDrawable = 0x7f01000e;
	public static final int actionModeCopyDrawable = 0x7f01000f;
	public static final int actionModeCutDrawable = 0x7f010010;
	public static final int actionModeFindDrawable = 0x7f010011;
	public static final int actionModePasteDrawable = 0x7f010012;
	public static final int actionModePopupWindowStyle = 0x7f010013;
	public static final int actionModeSelectAllDrawable = 0x7f010014;
	public static final int actionModeShareDrawable = 0x7f010015;
	public static final int actionModeSplitBackground = 0x7f010016;
	public static final int actionModeStyle = 0x7f010017;
	public static final int actionModeWebSearchDrawable = 0x7f010018;
	public static final int actionOverflowButtonStyle = 0x7f010019;
	public static final int actionProviderClass = 0x7f010062;
	public static final int actionViewClass = 0x7f010061;
	public static final int activityChooserViewStyle = 0x7f01001a;
	/**
	 * background, backgroundStacked and backgroundSplit hold 0x48, 0x49 and 0x4a, so the listed
	 * order (background, backgroundSplit, backgroundStacked) swaps the last two relative to their
	 * indices.
	 */
	public static final int background = 0x7f010048;
	public static final int backgroundSplit = 0x7f01004a;
	public static final int backgroundStacked = 0x7f010049;
	public static final int buttonBarButtonStyle = 0x7f01001b;
	public static final int buttonBarStyle = 0x7f01001c;
	public static final int customNavigationLayout = 0x7f01004b;
	public static final int disableChildrenWhenDisabled = 0x7f010094;
	public static final int displayOptions = 0x7f010041;
	public static final int divider = 0x7f010047;
	public static final int dividerHorizontal = 0x7f01001d;
	public static final int dividerPadding = 0x7f01005e;
	public static final int dividerVertical = 0x7f01001e;
	public static final int dropDownListViewStyle = 0x7f01001f;
	public static final int dropdownListPreferredItemHeight = 0x7f010096;
	public static final int expandActivityOverflowButtonDrawable = 0x7f010055;
	public static final int fill = 0x7f010057;
	/**
	 * hasDividerEmptyHeader holds 0x9d, the highest index in this table.
	 */
	public static final int hasDividerEmptyHeader = 0x7f01009d;
	public static final int height = 0x7f010020;
	public static final int homeAsUpIndicator = 0x7f010021;
	public static final int homeLayout = 0x7f01004c;
	public static final int icon = 0x7f010045;
	public static final int iconifiedByDefault = 0x7f010080;
	public static final int indeterminateProgressStyle = 0x7f01004e;
	public static final int initialActivityCount = 0x7f010054;
	public static final int isLightTheme = 0x7f010022;
	public static final int itemPadding = 0x7f010050;
	public static final int listChoiceBackgroundIndicator = 0x7f01009a;
	public static final int listPopupWindowStyle = 0x7f010023;
	public static final int listPreferredItemHeight = 0x7f010024;
	public static final int listPreferredItemHeightLarge = 0x7f010025;
	public static final int listPreferredItemHeightSmall = 0x7f010026;
	public static final int listPreferredItemPaddingLeft = 0x7f010027;
	public static final int listPreferredItemPaddingRight = 0x7f010028;
	public static final int logo = 0x7f010046;
	/**
	 * max (0x56) and fill (0x57) directly precede the Paint_Width, Paint_Color, Inside_Interval
	 * run at 0x58 to 0x5a.
	 */
	public static final int max = 0x7f010056;
	public static final int navigationMode = 0x7f010040;
	public static final int paddingEnd = 0x7f01009c;
	public static final int paddingStart = 0x7f01009b;
	public static final int panelMenuListTheme = 0x7f010099;
	public static final int panelMenuListWidth = 0x7f010098;
	public static final int popupMenuStyle = 0x7f010097;
	public static final int popupPromptView = 0x7f010093;
	public static final int progressBarPadding = 0x7f01004f;
	public static final int progressBarStyle = 0x7f01004d;
	/**
	 * prompt (0x91), spinnerMode (0x92), popupPromptView (0x93) and disableChildrenWhenDisabled
	 * (0x94) are consecutive in value though spread across the listing.
	 */
	public static final int prompt = 0x7f010091;
	/**
	 * The ptr entries other than ptrHeaderStyle (0x29) fill 0x63 to 0x7f with no gaps, but not in
	 * name order. For example, ptrRefreshableViewBackground takes 0x63 and ptrHeaderBackground
	 * 0x64, while ptrAdapterViewBackground, listed first, is 0x73.
	 */
	public static final int ptrAdapterViewBackground = 0x7f010073;
	public static final int ptrAnimationStyle = 0x7f01006f;
	public static final int ptrDrawable = 0x7f010069;
	public static final int ptrDrawableBottom = 0x7f010075;
	public static final int ptrDrawableEnd = 0x7f01006b;
	public static final int ptrDrawableStart = 0x7f01006a;
	public static final int ptrDrawableTop = 0x7f010074;
	public static final int ptrHeaderBackground = 0x7f010064;
	public static final int ptrHeaderHeight = 0x7f010076;
	public static final int ptrHeaderStyle = 0x7f010029;
	public static final int ptrHeaderSubTextColor = 0x7f010066;
	public static final int ptrHeaderTextAppearance = 0x7f01006d;
	public static final int ptrHeaderTextColor = 0x7f010065;
	public static final int ptrHeaderTitleTextAppearance = 0x7f010077;
	public static final int ptrListViewExtrasEnabled = 0x7f010071;
	public static final int ptrMode = 0x7f010067;
	public static final int ptrOverScroll = 0x7f01006c;
	public static final int ptrProgressBarColor = 0x7f010078;
	public static final int ptrProgressBarHeight = 0x7f01007a;
	public static final int ptrProgressBarStyle = 0x7f010079;
	public static final int ptrPullText = 0x7f01007b;
	public static final int ptrRefreshableViewBackground = 0x7f010063;
	public static final int ptrRefreshingText = 0x7f01007c;
	public static final int ptrReleaseText = 0x7f01007d;
	public static final int ptrRotateDrawableWhilePulling = 0x7f010072;
	public static final int ptrScrollingWhileRefreshingEnabled = 0x7f010070;
	public static final int ptrShowIndicator = 0x7f010068;
	public static final int ptrSmoothProgressBarStyle = 0x7f01007e;
	public static final int ptrSubHeaderTextAppearance = 0x7f01006e;
	public static final int ptrViewDelegateClass = 0x7f01007f;
	public static final int queryHint = 0x7f010081;
	public static final int searchDropdownBackground = 0x7f01002a;
	public static final int searchResultListItemHeight = 0x7f01002b;
	public static final int searchViewAutoCompleteTextView = 0x7f01002c;
	public static final int searchViewCloseIcon = 0x7f01002d;
	public static final int searchViewEditQuery = 0x7f01002e;
	public static final int searchViewEditQueryBackground = 0x7f01002f;
	public static final int searchViewGoIcon = 0x7f010030;
	public static final int searchViewSearchIcon = 0x7f010031;
	public static final int searchViewTextField = 0x7f010032;
	public static final int searchViewTextFieldRight = 0x7f010033;
	public static final int searchViewVoiceIcon = 0x7f010034;
	public static final int selectableItemBackground = 0x7f010035;
	public static final int showAsAction = 0x7f01005f;
	public static final int showDividers = 0x7f01005d;
	/**
	 * spbStyle and the spb_ entries fill 0x82 to 0x90 with no gaps; spbStyle takes the first index
	 * and spb_generate_background_with_colors the last.
	 */
	public static final int spbStyle = 0x7f010082;
	public static final int spb_background = 0x7f01008f;
	public static final int spb_color = 0x7f010083;
	public static final int spb_colors = 0x7f01008d;
	public static final int spb_generate_background_with_colors = 0x7f010090;
	public static final int spb_interpolator = 0x7f01008a;
	public static final int spb_mirror_mode = 0x7f01008c;
	public static final int spb_progressiveStart_activated = 0x7f01008e;
	public static final int spb_progressiveStart_speed = 0x7f010088;
	public static final int spb_progressiveStop_speed = 0x7f010089;
	public static final int spb_reversed = 0x7f01008b;
	public static final int spb_sections_count = 0x7f010086;
	public static final int spb_speed = 0x7f010087;
	public static final int spb_stroke_separator_length = 0x7f010085;
	public static final int spb_stroke_width = 0x7f010084;
	public static final int spinnerDropDownItemStyle = 0x7f010036;
	public static final int spinnerMode = 0x7f010092;
	public static final int spinnerStyle = 0x7f010037;
	public static final int subtitle = 0x7f010042;
	public static final int subtitleTextStyle = 0x7f010044;
	public static final int tabCount = 0x7f01005c;
	public static final int textAllCaps = 0x7f01005b;
	public static final int textAppearanceLargePopupMenu = 0x7f010038;
	public static final int textAppearanceListItem = 0x7f010039;
	public static final int textAppearanceListItemSmall = 0x7f01003a;
	public static final int textAppearanceSearchResultSubtitle = 0x7f01003b;
	public static final int textAppearanceSearchResultTitle = 0x7f01003c;
	public static final int textAppearanceSmallPopupMenu = 0x7f01003d;
	public static final int textColorSearchUrl = 0x7f01003e;
	/**
	 * title (0x3f) and subtitle (0x42) are not adjacent; navigationMode (0x40) and displayOptions
	 * (0x41) sit between them.
	 */
	public static final int title = 0x7f01003f;
	public static final int titleTextStyle = 0x7f010043;
	/**
	 * The three window entries keep consecutive indices 0x51, 0x52 and 0x53 in the same order as
	 * listed.
	 */
	public static final int windowActionBar = 0x7f010051;
	public static final int windowActionBarOverlay = 0x7f010052;
	public static final int windowSplitActionBar = 0x7f010053;
}
