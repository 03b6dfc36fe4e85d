package com.zallabex.aisleaudit;

public final class R {
    private R() {}
    public static final class color {
        private color() {}
        public static int audit_green = 0x7f05001d;
        public static int bg_light = 0x7f050022;
        public static int card_bg_dynamic = 0x7f050031;
        public static int input_background = 0x7f050071;
        public static int primary_navy = 0x7f050303;
        public static int text_main = 0x7f050314;
        public static int text_secondary = 0x7f050315;
        public static int white = 0x7f050318;
        public static int white_fixed = 0x7f050319;
    }
    public static final class drawable {
        private drawable() {}
        public static int badge_bg = 0x7f07007d;
        public static int badge_green_bg = 0x7f07007e;
        public static int badge_red_bg = 0x7f07007f;
        public static int card_red_bg = 0x7f070088;
        public static int card_rounded_bg = 0x7f070089;
        public static int card_winner_bg = 0x7f07008a;
        public static int card_yellow_bg = 0x7f07008b;
        public static int edit_text_bg = 0x7f0700a4;
        public static int ic_arrow_drop_down_white = 0x7f0700a8;
        public static int ic_back = 0x7f0700a9;
        public static int ic_launcher_background = 0x7f0700b3;
        public static int ic_launcher_foreground = 0x7f0700b4;
        public static int ic_logo = 0x7f0700b5;
        public static int ic_remove = 0x7f0700bd;
        public static int ic_swap_vert = 0x7f0700bf;
        public static int ic_wrench = 0x7f0700c0;
        public static int input_field_bg = 0x7f0700c1;
        public static int item_name_underline = 0x7f0700c2;
    }
    public static final class id {
        private id() {}
        public static int autoCurrency = 0x7f080059;
        public static int autoFrom = 0x7f08005a;
        public static int autoTo = 0x7f08005b;
        public static int badgeContainer = 0x7f08005c;
        public static int badgeLoser = 0x7f08005d;
        public static int badgeWinner = 0x7f08005e;
        public static int bannerAdContainer = 0x7f08005f;
        public static int btnAddItem = 0x7f080070;
        public static int btnApplyConversion = 0x7f080071;
        public static int btnBack = 0x7f080072;
        public static int btnClear = 0x7f080073;
        public static int btnClearHistory = 0x7f080074;
        public static int btnQuickConvert = 0x7f080075;
        public static int btnRemoveItem = 0x7f080076;
        public static int btnResetDefaults = 0x7f080077;
        public static int btnSave = 0x7f080078;
        public static int btnSettings = 0x7f080079;
        public static int btnSwapUnits = 0x7f08007a;
        public static int cardBackground = 0x7f08007f;
        public static int converterAdContainer = 0x7f08009b;
        public static int converterSubtitle = 0x7f08009c;
        public static int converterTitle = 0x7f08009d;
        public static int editInputVal = 0x7f0800c9;
        public static int editItemName = 0x7f0800ca;
        public static int editPack = 0x7f0800cb;
        public static int editPrice = 0x7f0800cc;
        public static int editQty = 0x7f0800cd;
        public static int editUnitType = 0x7f0800ce;
        public static int headerLabel = 0x7f0800f3;
        public static int historyText = 0x7f0800f7;
        public static int itemContainer = 0x7f08010a;
        public static int labelQty = 0x7f08010e;
        public static int mainLogo = 0x7f08011b;
        public static int priceInput = 0x7f08018f;
        public static int qtyInput = 0x7f080192;
        public static int summaryText = 0x7f0801da;
        public static int switchDarkMode = 0x7f0801dc;
        public static int txtConvertedResult = 0x7f08020b;
        public static int txtResult = 0x7f08020c;
        public static int unitPriceDisplay = 0x7f08020f;
        public static int unitSpinner = 0x7f080210;
    }
    public static final class layout {
        private layout() {}
        public static int activity_converter = 0x7f0b001c;
        public static int activity_main = 0x7f0b001d;
        public static int activity_settings = 0x7f0b001e;
        public static int item_comparison_card = 0x7f0b0034;
        public static int item_input_layout = 0x7f0b0035;
    }
    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_foreground = 0x7f0d0001;
        public static int ic_launcher_round = 0x7f0d0002;
    }
    public static final class string {
        private string() {}
        public static int app_name = 0x7f0f001c;
    }
    public static final class style {
        private style() {}
        public static int Theme_AisleAudit = 0x7f10020b;
    }
    public static final class xml {
        private xml() {}
        public static int backup_rules = 0x7f120000;
        public static int data_extraction_rules = 0x7f120001;
    }
}
