package com.obbelio.pulse;

public final class R {
  private R() {
  }

  public static final class color {
    public static int ic_launcher_background = 0x7f050064;

    private color() {
    }
  }

  public static final class drawable {
    public static int ic_launcher_background = 0x7f070094;

    public static int ic_launcher_foreground = 0x7f070095;

    private drawable() {
    }
  }

  public static final class font {
    public static int geologica = 0x7f080000;

    private font() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0e0000;

    public static int ic_launcher_foreground = 0x7f0e0001;

    public static int ic_launcher_round = 0x7f0e0002;

    private mipmap() {
    }
  }

  public static final class string {
    public static int app_name = 0x7f10001f;

    private string() {
    }
  }

  public static final class style {
    public static int Theme_Pulse = 0x7f110279;

    private style() {
    }
  }

  public static final class xml {
    public static int backup_rules = 0x7f130000;

    public static int data_extraction_rules = 0x7f130001;

    private xml() {
    }
  }
}
