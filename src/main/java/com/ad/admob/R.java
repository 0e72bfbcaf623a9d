package com.ad.admob;

public final class R {

	public final static class string {

		public final static int common_google_play_services_unknown_issue                                = 0x7f06001a;

		public final static int s1                                                                       = 0x7f060024;


		public final static int s2                                                                       = 0x7f060025;

		public final static int s3                                                                       = 0x7f060026;

		public final static int s4                                                                       = 0x7f060027;

		public final static int s5                                                                       = 0x7f060028;

		public final static int s6                                                                       = 0x7f060029;
	}

	public final static class integer {

		public final static int google_play_services_version                                             = 0x7f0c0003;

	}

	public final static class styleable {

		public final static int[] AdsAttrs                                                               = {0x7f010021,
																														   0x7f010022,
																														   0x7f010023};

		public final static int AdsAttrs_adSize                                                          = 0;

		public final static int AdsAttrs_adSizes                                                         = 1;

		public final static int AdsAttrs_adUnitId                                                        = 2;
	}

	public final static class attr {

		public final static int adSize                                                                   = 0x7f010021;

		public final static int adSizes                                                                  = 0x7f010022;

		public final static int adUnitId                                                                 = 0x7f010023;
	}

	public final static class style {

		public final static int Theme_IAPTheme                                                           = 0x7f080111;

	}


}
