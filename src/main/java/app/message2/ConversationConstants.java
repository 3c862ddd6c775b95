/*
 * Holds string tags that name conversation and message categories and storage keys, plus
 * process-wide flags that any code can flip.
 */
package app.message2;

public class ConversationConstants {
  public static final String TYPE_COMMENT = "comment";
  public static final String TYPE_FAVOUR = "favour";
  public static final String TYPE_NOTICE = "notice";
  public static final String NOTICE_LIST = "noticelist";
  public static final String CHART_LIST = "chartlist";
  public static final String INTERACTION = "interaction";
  public static final String MSG_OPERATION = "msg_operation";
  public static final String TYPE_VEHICLE = "vehicle";
  public static final String CHART_GROUP = "chart_group";
  public static final String CHART_ROOM = "chart_room";
  public static final String TYPE_ATTENTION = "attention";

  public static final String INIT_TAG = "init_tag";
  /**
   * Joins all five TYPE_ constants with commas, giving "comment,favour,notice,vehicle,attention";
   * a newly added TYPE_ value is not included here automatically.
   */
  public static final String ALL_TYPES =
          TYPE_COMMENT + "," + TYPE_FAVOUR + "," + TYPE_NOTICE + "," + TYPE_VEHICLE + "," + TYPE_ATTENTION;

  public static final String APP_ID = "YOUR_APP_ID";

  public static final String MESSAGE_TOP = "message_top";
  public static final String MESSAGE_CACHE = "message_cache";
  public static final String MESSAGE_TOP_EMPTY = "message_top_empty";

  /**
   * Mutable statics shared by the whole process; they start false and keep their value until some
   * code resets them.
   */
  public static boolean sessionFlagOne;
  public static boolean sessionFlagTwo;
  public static boolean sessionFlagThree;
  public static boolean sessionFlagFour;
  public static boolean sessionFlagFive;

}
