package com.obbelio.ui_components;

public final class R {
  private R() {
  }

  public static final class color {
    public static int background = 0x7f05001d;

    public static int blue = 0x7f050022;

    public static int content = 0x7f050031;

    public static int gray = 0x7f050060;

    public static int green = 0x7f050061;

    public static int purple = 0x7f0502fd;

    public static int red = 0x7f0502fe;

    public static int secondary_background = 0x7f050301;

    public static int ternary_background = 0x7f05030c;

    public static int yellow = 0x7f050311;

    private color() {
    }
  }
}
