/*
 * Models a text-area component: it loads its settings from a JDOM element, exposes them to the
 * Eclipse properties view, and writes them back as attribute text for body XML. Column and row
 * counts are stored as raw strings, while getCols, getRows and the draw2d layout constraint use
 * them multiplied by 8 and 10. Every setter fires a property change so listeners see the new
 * value. The event is kept as a 1-based position in events, which the combo box shows 0-based.
 */
package jp.co.weltavo.laxide.model.base;

import jp.co.weltavo.laxide.util.LetsAjaxUtil;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;
import org.jdom.Element;

public class LetsAjaxTextAreaModel extends BaseModel {

	/**
	 * 名称
	 */
	private String name = "name";
	
	/**
	 * 名称のプロパティ
	 */
	public static final String P_NAME = "_name";
	
	/**
	 * 値
	 */
	private String value = "value";
	
	/**
	 * 値のプロパティ
	 */
	public static final String P_VALUE = "_value";
	
	
	/**
	 * 列数（文字数）
	 */
	private String cols = "20";
	
	/**
	 * 列数のプロパティ
	 */
	public static final String P_COLS = "_cols";
	
	/**
	 * 行数
	 */
	private String rows = "5";
	
	/**
	 * 行数のプロパティ
	 */
	public static final String P_ROWS = "_rows";
	

	/**
	 * イベント
	 */
	public static final String P_EVENT = "_event";
	
	/**
	 * DataSourceId
	 */
	public static final String P_DATASOURCE_ID = "_dataSourceId";

	/**
	 * Defaults to the literal "dataSourceId". setDataSourceId stores it through
	 * LetsAjaxUtil.checkNull, and getDataSourceIdForXml emits it only when it is non-null and
	 * non-empty.
	 */
	private String dataSourceId = "dataSourceId";
	
	/**
	 * This is a 1-based position in events: eventId 1 is the empty entry. Both the XML writer and
	 * the combo box subtract 1 to index the array, so the value must stay within 1..14.
	 */
	private int eventId = 1;
	
	/**
	 * Order matters because positions are stored as eventId. "onMouseDown" sits at indexes 3 and
	 * 7, and the lookup in setAttribute stops at the first match, so it reloads as eventId 4.
	 */
	private String[] events = {
	        "", "onClick", "onDblClick", "onMouseDown", "onKeyDown", "onKeyPress", "onKeyUp", "onMouseDown",
	        "onMouseUp", "onMouseOver", 
	        "onMouseOut", "onMouseMove", "onChange", "onSelect" };
	
	/**
	 * Concatenates the fragments in a fixed order: name, value, cols, rows, CSS class, event, data
	 * source id. cols and rows are written as the stored counts, not the scaled values getCols and
	 * getRows return, so cols "20" is written as cols="20".
	 */
	public String  getBodyComponentXml(){
		String html="";

		html+=getNameForXml();
		html+=getValueForXml();
		html+=getColsForXml();
		html+=getRowsForXml();
		html+=getCssClassNameForXml();
		html+=getEventForXml()+getDataSourceIdForXml();
		return html;
	}

	/**
	 * Runs the base loading first; the constraint below reads getX and getY from it. The cols and
	 * rows attributes must be present and numeric, or Integer.parseInt throws
	 * NumberFormatException in setCols, setRows or the constraint.
	 */
	public void setAttribute(Element element){
		super.setAttribute(element);
		String id = element.getAttributeValue("id");
		super.setId(id);
		super.setType("letsAjaxBody_textArea");
		
		String namevalue = element.getAttributeValue("name");
		setName(namevalue);
		
		String value = element.getAttributeValue("value");
		setValue(value);

		String cols = element.getAttributeValue("cols");
		setCols(cols);
		
		String rows = element.getAttributeValue("rows");
		setRows(rows);
		
		// Width and height come from getCols and getRows, so they are already scaled: cols 20 and
		// rows 5 give a 160 by 50 rectangle.
		setConstraint(new Rectangle(Integer.parseInt(super.getX()), Integer.parseInt(super.getY()), Integer.parseInt(getCols()), Integer.parseInt(getRows())));
		
		String event = element
				.getAttributeValue("event");
		String dataSourceId = element.getAttributeValue("dataSourceId");
		String cssClass = element.getAttributeValue("className");
		setCssClassName(cssClass);
		setDataSourceId(dataSourceId);
		// Resets to the empty event before searching, so a missing or unmatched event attribute
		// leaves eventId 1. Otherwise the trimmed text's index plus one is stored; for example,
		// "onChange" at index 12 gives 13.
		setEventId(1);
		for (int i = 0; i < events.length; i++) {
			if (event != null && event.trim().equals(events[i])) {
				setEventId(i + 1);
				break;
			}
		}

	}

	// スケール係数
	private static int WIDTH_SCALE = 8;
	/**
	 * Pixels per row, used by setRows and getRows and therefore by the constraint height.
	 */
	private static int HEIGHT_SCALE = 10;

	/**
	 * 名称を設定します。
	 * @param value 名称
	 */
	public void setName(String value) {
		this.name = LetsAjaxUtil.checkNull(value);
		firePropertyChange(P_NAME, null, this.name);
	}

	/**
	 * 名称を取得します。
	 * @return 名称
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Emits the attribute only for a non-null, non-empty name, with the text inserted as stored.
	 * Otherwise it contributes an empty string.
	 */
	private String getNameForXml(){
		if(name!=null && (name== null || !name.equals(""))){
			return " name=\"" + name +"\" ";
		}
		return "";
	}
	
	/**
	 * 値を設定します。
	 * @param value 値
	 */
	public void setValue(String value) {
		this.value = LetsAjaxUtil.checkNull(value);
		firePropertyChange(P_VALUE, null, value);
	}

	/**
	 * 値を取得します。
	 * @return 値
	 */
	public String getValue() {
		return value;
	}
	private String getValueForXml(){
		if(value !=null && (value== null || !value.equals(""))){
			return " value=\"" + value + "\"";
		}
		return "";
	}

	/**
	 * 列数（文字数）を設定します。
	 * @param value 列数（文字数）
	 */
	public void setCols(String value) {
		// The string is stored before parsing, so a non-numeric value stays in cols even though
		// Integer.parseInt below then throws.
		cols = value;
		// Updates an existing constraint in place with the scaled width. When there is no
		// constraint, only the field changes.
		if (getConstraint() != null) {
			getConstraint().width = Integer.parseInt(cols)* WIDTH_SCALE;
		}

		// Listeners receive the scaled width, not the column count: 20 columns is reported as
		// "160".
		firePropertyChange(P_COLS, null, String.valueOf(Integer.parseInt(value) * WIDTH_SCALE));
	}

	/**
	 * 列数（文字数）に幅のスケール係数を掛けた値を取得します。
	 * @return 列数（文字数）×スケール係数
	 */
	public String getCols() {
		// Parses on every call, so cols must hold a decimal integer. The result is a pixel width,
		// not a column count.
		return String.valueOf(Integer.parseInt(cols) * WIDTH_SCALE);
	}
	
	private String getColsForXml(){
		if(cols !=null && (cols== null || !cols.equals(""))){
			return " cols=\"" + cols +"\" ";
		}
		return "";
	}

	/**
	 * 行数を設定します。
	 * @param value 行数
	 */
	public void setRows(String value) {
		// Follows the same pattern as setCols but with HEIGHT_SCALE: rows "5" sets the constraint
		// height to 50 and fires "50".
		rows = value;
		if (getConstraint() != null) {
			getConstraint().height = Integer.parseInt(rows) * HEIGHT_SCALE;
		}
		firePropertyChange(P_ROWS, null, String.valueOf(Integer.parseInt(value) * HEIGHT_SCALE));

	}

	/**
	 * 行数に高さのスケール係数を掛けた値を取得します。
	 * @return 行数×スケール係数
	 */
	public String getRows() {
		return String.valueOf(Integer.parseInt(rows) * HEIGHT_SCALE);
	}
	
	private String getRowsForXml(){
		if(rows !=null && (rows== null || !rows.equals(""))){
			return " rows=\"" + rows +"\" ";
		}
		return "";
	}
	
	 /**
	  * Lists eight properties. The event combo box works with 0-based indexes into events, which
	  * getPropertyValue and setPropertyValue convert to and from eventId.
	  */
	 public IPropertyDescriptor[] getPropertyDescriptors() {
	    {
	        IPropertyDescriptor[] descriptors =
	            {new TextPropertyDescriptor("_id","ID"),new TextPropertyDescriptor(P_NAME, "名称"),
	        		new TextPropertyDescriptor(P_VALUE, "値")	,
	                 new TextPropertyDescriptor(P_COLS, "文字数"),
	                 new TextPropertyDescriptor(P_ROWS, "行数"),
	                new TextPropertyDescriptor("_className", "CSSクラス名"),
	                 new ComboBoxPropertyDescriptor(P_EVENT, "イベント", events),
	                 new TextPropertyDescriptor(P_DATASOURCE_ID, "DATASOURCEID")};
	        return descriptors;
	    }
	}

	/**
	 * cols and rows are returned as stored counts, unlike getCols and getRows. Unknown ids yield
	 * null.
	 */
	public Object getPropertyValue(Object id)
	{
		if (id.equals("_id")) {
			return super.id;
		} else if (id.equals(P_NAME)) {
			return name;
		} else if (id.equals(P_VALUE)) {
			return value;
		} else if (id.equals(P_COLS)) {
			return cols;
		} else if (id.equals(P_ROWS)) {
			return rows;
		} else if (id.equals(P_EVENT)) {
			// Converts the 1-based eventId to the combo box index, so eventId 4 shows as index 3.
			return new Integer(eventId -1);
		} else if (id.equals(P_DATASOURCE_ID)) {
			return dataSourceId;
		} else if(id.equals("_className")){
			return getCssClassName();
		}
		
		return null;
		
	}
	
	/**
	 * Returns true for every listed property id except "_id", and false for any other id.
	 */
	public boolean isPropertySet(final Object id)
	{
		if (id.equals(P_NAME)) {
			return true;
		} else if (id.equals(P_VALUE)) {
			return true;
		} else if (id.equals(P_COLS)) {
			return true;
		} else if (id.equals(P_ROWS)) {
			return true;
		} else if (id.equals(P_EVENT)) {
			return true;
		} else if (id.equals(P_DATASOURCE_ID)) {
			return true;
		} else if(id.equals("_className")){
			return true;
		}
		return false;
	}
	
	public void setPropertyValue(final Object id,final Object value)
	{
		if (id.equals(P_NAME)) {
			setName((String) value);
		} else if (id.equals(P_VALUE)) {
			setValue((String) value);
		} else if (id.equals(P_COLS)) {
			// The current cols and the entered text go through LetsAjaxUtil.getDigitValue, and
			// setCols parses and scales whatever it returns.
			setCols(LetsAjaxUtil.getDigitValue(cols,(String) value));
		} else if (id.equals(P_ROWS)) {
			setRows(LetsAjaxUtil.getDigitValue(rows,(String) value));
		} else if (id.equals(P_EVENT)) {
			// Adds 1 to the combo box index to restore the 1-based eventId. The value must be an
			// Integer, or the cast throws.
			setEventId((Integer) value + 1);
		} else if (id.equals(P_DATASOURCE_ID)) {
			setDataSourceId((String) value);
		} else if(id.equals("_className")){
			setCssClassName((String) value);
		}
		
	}

	public String getDataSourceId() {
		return dataSourceId;
	}

	public void setDataSourceId(String dataSourceId) {
		
		this.dataSourceId = LetsAjaxUtil.checkNull(dataSourceId);
		firePropertyChange(P_DATASOURCE_ID, null, dataSourceId);
	}
	
	private String getDataSourceIdForXml(){
		if(dataSourceId!=null && (dataSourceId == null || !dataSourceId.equals(""))){
			return " dataSourceId=\"" + dataSourceId + "\"";
		}
		return "";
	}

	public int getEventId() {
		return eventId;
	}

	/**
	 * Stores the id through LetsAjaxUtil.checkNull and notifies listeners with the stored number.
	 */
	public void setEventId(Integer eventId) {
		this.eventId = LetsAjaxUtil.checkNull(eventId);
		firePropertyChange(P_EVENT, null, this.eventId);
	}
	
	private String getEventForXml(){
		// Indexes events with eventId minus 1, so eventId 1 writes event="" and any id outside
		// 1..14 throws ArrayIndexOutOfBoundsException.
		return " event=\"" + events[eventId - 1]+"\"";
	}
}
