package org.gartetix.lib;

public final class R {
	public static final class drawable {
		public static final int img_map_location = 0x7f020098;
		public static final int whilt_fourline = 0x7f0200f6;
		public static final int zoom_in = 0x7f020102;
		public static final int zoom_in_click = 0x7f020103;
		public static final int zoom_in_selector = 0x7f020104;
		public static final int zoom_out = 0x7f020105;
		public static final int zoom_out_click = 0x7f020106;
		public static final int zoom_out_selector = 0x7f020107;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f080043;
		public static final int activity_vertical_margin = 0x7f080044;
	}
	public static final class color {
		public static final int app_white = 0x7f070029;
		public static final int search_line_color = 0x7f0700fe;
	}
	public static final class id {
		public static final int zoomin = 0x7f090291;
		public static final int zoomout = 0x7f090292;
	}
	public static final class layout {
		public static final int activity_main = 0x7f030022;
		public static final int zoom_controls_layout = 0x7f0300d9;
	}
	public static final class string {
		public static final int action_settings = 0x7f0b0011;
		public static final int hello_world = 0x7f0b0013;
	}
}
