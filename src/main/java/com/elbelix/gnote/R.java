package com.elbelix.gnote;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class string {
    	public static final int color_select_color=0x7f060000;
    	public static final int color_old_color=0x7f060001;
    	public static final int color_new_color=0x7f060002;
    	public static final int color_hex_invalid=0x7f060003;
    	public static final int app_name=0x7f060004;
    	public static final int prefOK=0x7f060005;
    	public static final int content=0x7f060006;
    	public static final int widgetname=0x7f060007;
    	public static final int note=0x7f060008;
    	public static final int background=0x7f060009;
    	public static final int widget=0x7f06000a;
    	public static final int pref_basic_title=0x7f06000b;
    	public static final int pref_input_only_pen_title=0x7f06000c;
    	public static final int pref_input_only_pen_summary=0x7f06000d;
    	public static final int pref_disable_back_title=0x7f06000e;
    	public static final int pref_disable_back_summary=0x7f06000f;
    	public static final int pref_auto_save_title=0x7f060010;
    	public static final int pref_auto_save_summary=0x7f060011;
    	public static final int pref_left_handed_title=0x7f060012;
    	public static final int pref_left_handed_summary=0x7f060013;
    	public static final int pref_zoom_title=0x7f060014;
    	public static final int pref_zoom_summary=0x7f060015;
    	public static final int share_image_title=0x7f060016;
    	public static final int about_description=0x7f060017;
    	public static final int pen_tooltip=0x7f060018;
    	public static final int eraser_tooltip=0x7f060019;
    	public static final int image_tooltip=0x7f06001a;
    	public static final int text_tooltip=0x7f06001b;
    	public static final int undo_tooltip=0x7f06001c;
    	public static final int redo_tooltip=0x7f06001d;
    	public static final int save_tooltip=0x7f06001e;
    	public static final int share_tooltip=0x7f06001f;
    	public static final int delete_tooltip=0x7f060020;
    	public static final int gallery_tooltip=0x7f060021;
    	public static final int back_tooltip=0x7f060022;
    	public static final int add_page=0x7f060023;
    	public static final int new_memo=0x7f060024;
    }
    public static final class dimen {
    	public static final int widget_margin=0x7f070000;
    	public static final int ambilwarna_hsvHeight=0x7f070001;
    	public static final int ambilwarna_hsvWidth=0x7f070002;
    	public static final int ambilwarna_hueWidth=0x7f070003;
    	public static final int ambilwarna_spacer=0x7f070004;
    }
    public static final class array {
    	public static final int input_entries=0x7f050000;
    	public static final int input_values=0x7f050001;
    }
        
    public static final class drawable {
    	public static final int action_bar_shadow=0x7f020000;
    	public static final int back_icon=0x7f020001;
    	public static final int bt_down=0x7f020002;
    	public static final int bt_up=0x7f020003;
    	public static final int color_hue=0x7f020004;
    	public static final int color_seekselector=0x7f020005;
    	public static final int color_selector=0x7f020006;
    	public static final int content_all=0x7f020007;
    	public static final int content_camera=0x7f020008;
    	public static final int content_discard=0x7f020009;
    	public static final int content_down=0x7f02000a;
    	public static final int content_edit=0x7f02000b;
    	public static final int content_edit_dim=0x7f02000c;
    	public static final int content_erase=0x7f02000d;
    	public static final int content_erase_dim=0x7f02000e;
    	public static final int content_grid=0x7f02000f;
    	public static final int content_new=0x7f020010;
    	public static final int content_new_picture=0x7f020011;
    	public static final int content_picture=0x7f020012;
    	public static final int content_redo=0x7f020013;
    	public static final int content_redo_dim=0x7f020014;
    	public static final int content_save=0x7f020015;
    	public static final int content_save_dim=0x7f020016;
    	public static final int content_share=0x7f020017;
    	public static final int content_text=0x7f020018;
    	public static final int content_text_dim=0x7f020019;
    	public static final int content_undo=0x7f02001a;
    	public static final int content_undo_dim=0x7f02001b;
    	public static final int content_up=0x7f02001c;
    	public static final int eraser_icon=0x7f02001d;
    	public static final int gallery_icon=0x7f02001e;
    	public static final int hex32=0x7f02001f;
    	public static final int home_icon=0x7f020020;
    	public static final int hsv32=0x7f020021;
    	public static final int ic_launcher=0x7f020022;
    	public static final int image_icon=0x7f020023;
    	public static final int navigation_back=0x7f020024;
    	public static final int new_book=0x7f020025;
    	public static final int new_icon=0x7f020026;
    	public static final int note_icon=0x7f020027;
    	public static final int pencil_icon=0x7f020028;
    	public static final int picture_icon=0x7f020029;
    	public static final int preview=0x7f02002a;
    	public static final int redo_icon=0x7f02002b;
    	public static final int redo_selection=0x7f02002c;
    	public static final int rgb32=0x7f02002d;
    	public static final int save_icon=0x7f02002e;
    	public static final int save_selection=0x7f02002f;
    	public static final int select_all_icon=0x7f020030;
    	public static final int transparentback=0x7f020031;
    	public static final int transparentbackrepeat=0x7f020032;
    	public static final int trash_icon=0x7f020033;
    	public static final int undo_icon=0x7f020034;
    	public static final int undo_selection=0x7f020035;
    	public static final int widget_background=0x7f020036;
    	public static final int widget_edit=0x7f020037;
    }
    public static final class id {
    	public static final int diag_close=0x7f090000;
    	public static final int backgroundView=0x7f090001;
    	public static final int background_item_text=0x7f090002;
    	public static final int background_item_image=0x7f090003;
    	public static final int colorview_tabColors=0x7f090004;
    	public static final int color_hex_edit=0x7f090005;
    	public static final int color_hex_btnSave=0x7f090006;
    	public static final int color_hex_txtError=0x7f090007;
    	public static final int color_hsv_alpha=0x7f090008;
    	public static final int color_hsv_value=0x7f090009;
    	public static final int color_hsv_hue=0x7f09000a;
    	public static final int color_rgb_imgpreview=0x7f09000b;
    	public static final int color_rgb_tvRed=0x7f09000c;
    	public static final int color_rgb_seekRed=0x7f09000d;
    	public static final int color_rgb_tvGreen=0x7f09000e;
    	public static final int color_rgb_seekGreen=0x7f09000f;
    	public static final int color_rgb_tvBlue=0x7f090010;
    	public static final int color_rgb_seekBlue=0x7f090011;
    	public static final int color_rgb_tvAlpha=0x7f090012;
    	public static final int color_rgb_seekAlpha=0x7f090013;
    	public static final int llColorView=0x7f090014;
    	public static final int imgColorView=0x7f090015;
    	public static final int gridView=0x7f090016;
    	public static final int grid_item_text=0x7f090017;
    	public static final int grid_item_image=0x7f090018;
    	public static final int canvas_container=0x7f090019;
    	public static final int canvas_view=0x7f09001a;
    	public static final int setting_view=0x7f09001b;
    	public static final int toolbar=0x7f09001c;
    	public static final int btn_pen=0x7f09001d;
    	public static final int btn_eraser=0x7f09001e;
    	public static final int btn_image=0x7f09001f;
    	public static final int btn_text=0x7f090020;
    	public static final int btn_undo=0x7f090021;
    	public static final int btn_redo=0x7f090022;
    	public static final int btn_new=0x7f090023;
    	public static final int btn_save=0x7f090024;
    	public static final int btn_delete=0x7f090025;
    	public static final int btn_load=0x7f090026;
    	public static final int btn_back=0x7f090027;
    	public static final int statusTitle=0x7f090028;
    	public static final int fileListView=0x7f090029;
    	public static final int widgetView=0x7f09002a;
    	public static final int logoView=0x7f09002b;
    	public static final int logoTextView=0x7f09002c;
    	public static final int imageView=0x7f09002d;
    	public static final int widget_item_text=0x7f09002e;
    	public static final int widget_item_image=0x7f09002f;
    	public static final int ctx_gallery=0x7f090030;
    	public static final int ctx_camera=0x7f090031;
    	public static final int grid_delete=0x7f090032;
    	public static final int grid_all=0x7f090033;
    	public static final int grid_itemid_1=0x7f090034;
    	public static final int itemid_18=0x7f090035;
    	public static final int itemid_1=0x7f090036;
    	public static final int itemid_14=0x7f090037;
    	public static final int itemid_17=0x7f090038;
    	public static final int itemid_19=0x7f090039;
    	public static final int itemid_11=0x7f09003a;
    	public static final int itemid_12=0x7f09003b;
    	public static final int itemid_13=0x7f09003c;
    }
    public static final class layout {
    	public static final int about=0x7f030000;
    	public static final int background_view=0x7f030001;
    	public static final int background_view_item=0x7f030002;
    	public static final int color_colorselectview=0x7f030003;
    	public static final int color_hexview=0x7f030004;
    	public static final int color_hsvview=0x7f030005;
    	public static final int color_rgbview=0x7f030006;
    	public static final int colorview=0x7f030007;
    	public static final int grid_view=0x7f030008;
    	public static final int grid_view_item=0x7f030009;
    	public static final int memolite_activity=0x7f03000a;
    	public static final int simple_list=0x7f03000b;
    	public static final int spinner_layout=0x7f03000c;
    	public static final int widget=0x7f03000d;
    	public static final int widget_view=0x7f03000e;
    	public static final int widget_view_item=0x7f03000f;
    }
    
    	
       public static final class menu {
    	   public static final int context_main_menu=0x7f080000;
    	   
    	   public static final int context_menu=0x7f080001;
    	   
    	   public static final int grid_menu=0x7f080002;
    	   
    	   public static final int menu=0x7f080003;
    	    
       }
    
   
    public static final class xml {
    	public static final int preference=0x7f040000;
    	
    	public static final int widget_info=0x7f040001; 	
    	
    }
}
