/*
 * Holds the shared string keys that the layout models use to read and write page XML. These are
 * the component names that models pass to setType (the plain layout writes its type as its XML
 * element name), the attribute keys read with getAttributeValue and written back into generated
 * fragments, the jsName keys, and Japanese display labels. Every member is a public static final
 * String, so the class has no state and no call order.
 */
package jp.co.weltavo.laxide.model.base;

/**
 * Changing a value here changes both how saved XML is matched on load and what is written, so
 * files saved with the old value stop matching.
 */
public class LetsAjaxLayoutConstant {

    // LayoutComponentのコンポーネントNAME
    public static final String LETSAJAX_HTML = "letsAjaxHtml";
    public static final String LETSAJAX_HEAD = "letsAjaxHead";
    public static final String LETSAJAX_TITLE = "letsAjaxTitle";
    public static final String LETSAJAX_BODY = "letsAjaxBody";
    /**
     * Body components share the letsAjaxBody_ prefix; the link button, radio button and plain
     * layout models each pass their own name from this group to setType when loading an element.
     */
    public static final String LETSAJAX_BODY_BUTTON = "letsAjaxBody_button";
    public static final String LETSAJAX_BODY_TEXTFIELD = "letsAjaxBody_textField";
    public static final String LETSAJAX_BODY_TEXTAREA = "letsAjaxBody_textArea";
    public static final String LETSAJAX_BODY_DATATABLE = "letsAjaxBody_dataTable";
    public static final String LETSAJAX_BODY_COMBO_BOX = "letsAjaxBody_comboBox";
    public static final String LETSAJAX_BODY_IMAGE = "letsAjaxBody_image";
    public static final String LETSAJAX_BODY_LABEL = "letsAjaxBody_label";
    public static final String LETSAJAX_BODY_TEXT = "letsAjaxBody_text";
    public static final String LETSAJAX_BODY_FONT = "letsAjaxBody_font";
    public static final String LETSAJAX_BODY_CHECKBOX = "letsAjaxBody_checkBox";
    public static final String LETSAJAX_BODY_RADIOBUTTON = "letsAjaxBody_radioButton";
    public static final String LETSAJAX_BODY_LINKBUTTON = "letsAjaxBody_linkButton";
    public static final String LETSAJAX_BODY_OTHER_YUI_BASIC = "letsAjaxBody_yuiBasic";
    public static final String LETSAJAX_BODY_2COLOMUN_LAYOUT = "letsAjaxBody_2Column_Layout";
    public static final String LETSAJAX_BODY_2COLOMUN_HEADER_LAYOUT = "letsAjaxBody_2Column_Header_Layout";
    /**
     * The plain layout model writes this value as the opening and closing tag of its layout
     * element.
     */
    public static final String LETSAJAX_BODY_PLAIN_LAYOUT = "letsAjaxBody_Plain_Layout";
    /**
     * Script-side components use the letsAjaxJs_ prefix instead of letsAjaxBody_.
     */
    public static final String LETSAJAX_JS_SAMPLE_FUNCTION = "letsAjaxJs_js_sampleFunction";
    public static final String LETSAJAX_YUI_CALENDAR = "letsAjaxJs_yuiCalendar";
    public static final String LETSAJAX_YUI_ANIMATE = "letsAjaxJs_yuiAnimate";
    public static final String LETSAJAX_JS_YUI_COLOR_ANIMATE = "letsAjaxJs_js_yuiColorAnimate";
    public static final String LETSAJAX_JS_CHART = "letsAjaxJs_chart";
    
    // コンポーネントの属性値のkeyの定義
    public static final String LETSAJAX_ATTRIBUTE_ID = "id";
    public static final String LETSAJAX_ATTRIBUTE_CLASSNAME = "className";
    public static final String LETSAJAX_ATTRIBUTE_VALUE = "value";
    public static final String LETSAJAX_ATTRIBUTE_NAME = "name";
    public static final String LETSAJAX_ATTRIBUTE_TEXT = "text";
    /**
     * Each key is used both to read the attribute from a loaded element and to name it in the
     * written fragment: the link button uses url and text, and the radio button uses name and
     * value.
     */
    public static final String LETSAJAX_ATTRIBUTE_URL = "url";
    public static final String LETSAJAX_ATTRIBUTE_TITLE = "title";
    public static final String LETSAJAX_ATTRIBUTE_DEFAULTVALUE = "defaultValue";
    public static final String LETSAJAX_ATTRIBUTE_X = "x";
    public static final String LETSAJAX_ATTRIBUTE_Y = "y";
    /**
     * Shares the key "size" with LETSAJAX_ATTRIBUTE_FONT_SIZE, so both constants name the same
     * attribute.
     */
    public static final String LETSAJAX_ATTRIBUTE_SIZE = "size";
    public static final String LETSAJAX_ATTRIBUTE_LENGTH = "length";
    public static final String LETSAJAX_ATTRIBUTE_COLS = "cols";
    public static final String LETSAJAX_ATTRIBUTE_ROWS = "rows";
    public static final String LETSAJAX_ATTRIBUTE_BGCOLOR = "bgColor";
    public static final String LETSAJAX_ATTRIBUTE_COLOR_RED = "redColor";
    public static final String LETSAJAX_ATTRIBUTE_COLOR_GREEN = "greenColor";
    public static final String LETSAJAX_ATTRIBUTE_COLOR_BLUE = "blueColor";
    public static final String LETSAJAX_ATTRIBUTE_FONT_SIZE = "size";
    public static final String LETSAJAX_ATTRIBUTE_IS_MULTIPLE = "isMultiple";
    public static final String LETSAJAX_ATTRIBUTE_FONT_STYLE = "style";
    public static final String LETSAJAX_ATTRIBUTE_FONT_COLOR = "color";
    public static final String LETSAJAX_ATTRIBUTE_TABLE_ROWSNUM = "rowsColumnNum";
    public static final String LETSAJAX_ATTRIBUTE_TABLE_COLSNUM = "colsColumnNum";
    public static final String LETSAJAX_ATTRIBUTE_TABLE_BORDER = "tableBorder";
    public static final String LETSAJAX_ATTRIBUTE_TABLE_BGCOLOR = "tableBgcolor";
    public static final String LETSAJAX_ATTRIBUTE_TABLE_WIDTH = "tableWidth";
    public static final String LETSAJAX_ATTRIBUTE_TABLE_HEIGHT = "tableHeight";
    public static final String LETSAJAX_ATTRIBUTE_TABLE_XY = "tableXY";
    public static final String LETSAJAX_ATTRIBUTE_FILE = "file";
    public static final String LETSAJAX_ATTRIBUTE_ALT = "alt";
    /**
     * When these are null or empty, the button models write a width of five per character and a
     * height of 20.
     */
    public static final String LETSAJAX_ATTRIBUTE_COMPONENT_WIDTH = "componentWidth";
    public static final String LETSAJAX_ATTRIBUTE_COMPONENT_HEIGHT = "componentHeight";
    public static final String LETSAJAX_ATTRIBUTE_DATASOURCEID = "dataSourceId";
    public static final String LETSAJAX_ATTRIBUTE_TARGETID = "targetId";
    /**
     * The button models trim this value and look it up in their events list; a value not in the
     * list leaves the event at the empty first entry.
     */
    public static final String LETSAJAX_ATTRIBUTE_EVENT = "event";
    public static final String LETSAJAX_ATTRIBUTE_CHART_TYPE = "chartType";
    public static final String LETSAJAX_ATTRIBUTE_FOR_COMPONENT_ID = "forComponentId";

    // コンポーネントのjsNameの定義
    public static final String LETSAJAX_JSNAME = "jsName";
    public static final String LETSAJAX_FORM_SCRIPT_ONLOAD = "onLoad";
    
    // L10nメッセージ
    public static final String LETSAJAX_LANG_DATASOURCEID = "データソースID";
    /**
     * Japanese display labels; the button models in this package write their property-sheet labels
     * inline rather than using these.
     */
    public static final String LETSAJAX_LANG_TARGETID = "ターゲットID";
    public static final String LETSAJAX_LANG_SERVICE_TYPE = "汎用サービスタイプ";
    public static final String LETSAJAX_LANG_COMPONENTID = "コンポーネントID";
    public static final String LETSAJAX_LANG_TABLE_BORDER_WIDTH = "テーブル線の幅";
    public static final String LETSAJAX_LANG_TABLE_NAME = "テーブル名称";
}
