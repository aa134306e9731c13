package com.galbera.degsj.w5aw;

public final class R {

	public final static class attr {

	}

	public final static class drawable {

		public final static int ic_launcher = 0x7f020000;
		public final static int com_hg6kw_dialog_bg = 0x7f020001;
		public final static int com_hg6kw_merge_sdk_arrow_down = 0x7f020002;
		public final static int com_hg6kw_merge_sdk_button_login = 0x7f020003;
		public final static int com_hg6kw_merge_sdk_dialog_bg = 0x7f020004;
		public final static int com_hg6kw_merge_sdk_et_bg = 0x7f020005;
		public final static int com_hg6kw_merge_sdk_ic_close = 0x7f020006;
		public final static int com_hg6kw_merge_sdk_ic_login = 0x7f020007;
		public final static int com_hg6kw_merge_sdk_ic_password = 0x7f020008;
		public final static int com_hg6kw_merge_sdk_input_bg = 0x7f020009;
		public final static int com_hg6kwan_merge_sdk_update = 0x7f02000a;
		public final static int com_hg6kwan_merge_sdk_update_close = 0x7f02000b;
		public final static int jpush_notification_icon = 0x7f02000c;
		public final static int loading = 0x7f02000d;
		public final static int nano_ic_loading = 0x7f02000e;
		public final static int nano_ic_loading_bg = 0x7f02000f;
		public final static int nano_progress_bar_drawable = 0x7f020010;
		public final static int realname = 0x7f020011;
        public final static int sdk_splash_landscape = 0x7f020012;
        public final static int sdk_splash_portrait = 0x7f020013;
        public final static int switchacc = 0x7f020014;

	}

	public final static class id {
		public final static int com_hg6kw_merge_sdk_can_update = 0x7f080009;
		public final static int loading = 0x7f080000;
		public final static int text_loading = 0x7f080001;
		public final static int switchAcc = 0x7f080002;
		public final static int realname_title = 0x7f080003;
		public final static int realname_content = 0x7f080004;
		public final static int realname_confirm = 0x7f080005;
		public final static int wechat_pay_webview = 0x7f080006;
		public final static int webview_progress = 0x7f080007;
		public final static int com_hg6kw_merge_sdk_login_arrow = 0x7f08000c;
		public final static int com_hg6kw_merge_sdk_login_close = 0x7f08000a;
		public final static int com_hg6kw_merge_sdk_login_et_account = 0x7f08000b;
		public final static int com_hg6kw_merge_sdk_can_canel = 0x7f080008;
		public final static int com_hg6kw_merge_sdk_login_et_password = 0x7f08000d;
		public final static int com_hg6kw_merge_sdk_login_enter = 0x7f08000e;
		public final static int com_hg6kw_merge_sdk_update = 0x7f08000f;
		public final static int nano_progress_msg = 0x7f080010;
	}

	public final static class layout {

		public final static int com_6kwsdk_ui_loading_phone = 0x7f060000;
		public final static int com_6kwsdk_ui_realname = 0x7f060001;
		public final static int com_6kwsdk_wechat_pay_web = 0x7f060002;
		public final static int com_hg6kw_merge_sdk_can_update = 0x7f060003;
		public final static int com_hg6kw_merge_sdk_login = 0x7f060004;
		public final static int com_hg6kw_merge_sdk_update = 0x7f060005;
		public final static int nano_progress_dialog = 0x7f060006;
	}

	public final static class style {

		public final static int AppBaseTheme = 0x7f050000;
		public final static int AppTheme = 0x7f050001;
		public final static int BaseUnityTheme = 0x7f050003;
		public final static int UnityThemeSelector = 0x7f050002;
		public final static int UnityThemeSelector_Translucent = 0x7f050004;
		public final static int nano_progress_dialog_style = 0x7f050005;
	}

	public final static class string {

		public final static int app_name = 0x7f040000;
		public final static int game_view_content_description = 0x7f040001;
	}

	public final static class mipmap {
	    public final static int app_icon = 0x7f030000;
	    public final static int app_icon_round = 0x7f030001;
	    public final static int qiqu_float_logo = 0x7f030002;
	    public final static int qiqu_menu_bbs = 0x7f030003;
	    public final static int qiqu_menu_game = 0x7f030004;
	    public final static int qiqu_menu_gift = 0x7f030005;
	    public final static int qiqu_menu_logout = 0x7f030006;
	    public final static int qiqu_menu_news = 0x7f030007;
	    public final static int qiqu_menu_service = 0x7f030008;
	    public final static int qiqu_menu_user = 0x7f030009;
	}

	public final static class xml {

		public final static int file_paths = 0x7f070000;
	}
}
