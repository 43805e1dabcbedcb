package rs.quatanex.birthdayreminder;

public final class R {
  private R() {}

  public static final class array {
    public static int string_array_months = 2130903040;

    private array() {}
  }

  public static final class color {
    public static int ic_launcher_background = 2131099754;

    public static int status_bar_color = 2131100425;

    private color() {}
  }

  public static final class drawable {
    public static int birthday_cake = 2131230841;

    public static int ic_backward = 2131230877;

    public static int ic_forward = 2131230886;

    private drawable() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131623936;

    public static int ic_launcher_foreground = 2131623937;

    public static int ic_launcher_round = 2131623938;

    private mipmap() {}
  }

  public static final class raw {
    public static int cake = 2131755008;

    public static int intro0 = 2131755011;

    public static int intro1 = 2131755012;

    public static int intro2 = 2131755013;

    public static int intro4 = 2131755014;

    public static int launcher_animation = 2131755015;

    public static int today_birthday = 2131755016;

    private raw() {}
  }

  public static final class string {
    public static int app_name = 2131820572;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131820594;

    public static int default_web_client_id = 2131820615;

    public static int gcm_defaultSenderId = 2131820622;

    public static int google_api_key = 2131820623;

    public static int google_app_id = 2131820624;

    public static int google_crash_reporting_api_key = 2131820625;

    public static int google_storage_bucket = 2131820626;

    public static int intro_add_birthdays = 2131820631;

    public static int intro_add_birthdays_text = 2131820632;

    public static int intro_get_started = 2131820633;

    public static int intro_how_it_works = 2131820634;

    public static int intro_how_it_works_text = 2131820635;

    public static int intro_programmer = 2131820636;

    public static int intro_programmer_text = 2131820637;

    public static int intro_schedule_time = 2131820638;

    public static int intro_schedule_time_text = 2131820639;

    public static int project_id = 2131820805;

    public static int reminders_notification_channel_id = 2131820808;

    public static int reminders_notification_channel_name = 2131820809;

    public static int string_add_birthday = 2131820822;

    public static int string_add_birthday_title = 2131820823;

    public static int string_alarm_permission = 2131820824;

    public static int string_birthday_coming_up_in_days = 2131820825;

    public static int string_birthday_date = 2131820826;

    public static int string_change_the_app_preferences = 2131820827;

    public static int string_dark_mode = 2131820828;

    public static int string_edit_birthday = 2131820829;

    public static int string_edit_birthday_title = 2131820830;

    public static int string_edit_next_fields = 2131820831;

    public static int string_enable_notifications = 2131820832;

    public static int string_enter_name = 2131820833;

    public static int string_enter_note = 2131820834;

    public static int string_fill_name_and_date = 2131820835;

    public static int string_fill_next_fields = 2131820836;

    public static int string_make_him_her_wish = 2131820837;

    public static int string_message = 2131820838;

    public static int string_message_tomorrow = 2131820839;

    public static int string_okay = 2131820840;

    public static int string_quatanex_birthday_reminder = 2131820841;

    public static int string_permission = 2131820842;

    public static int string_reminder = 2131820843;

    public static int string_reminder_subtitle = 2131820844;

    public static int string_select_birthday = 2131820845;

    public static int string_settings = 2131820846;

    public static int string_skip = 2131820847;

    public static int string_successfully_added = 2131820848;

    public static int string_successfully_changed = 2131820849;

    public static int string_successfully_deleted = 2131820850;

    public static int string_today_is_his_her_birthday = 2131820851;

    public static int string_today_is_someone_birthday = 2131820852;

    public static int string_tomorrow_is_his_her_birthday = 2131820853;

    public static int string_turns = 2131820854;

    private string() {}
  }

  public static final class style {
    public static int Theme_QuatanexBirthdayReminder = 2131886713;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 2132017152;

    public static int data_extraction_rules = 2132017153;

    private xml() {}
  }
}
