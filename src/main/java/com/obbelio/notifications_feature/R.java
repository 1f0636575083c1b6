package com.obbelio.notifications_feature;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int error_icon = 0x7f070089;

    private drawable() {
    }
  }

  public static final class string {
    public static int error_notification_channel_description = 0x7f100043;

    public static int error_notification_channel_name = 0x7f100044;

    public static int error_notification_text = 0x7f100045;

    public static int error_notification_title = 0x7f100046;

    public static int service_unavailable = 0x7f1000ff;

    private string() {
    }
  }
}
