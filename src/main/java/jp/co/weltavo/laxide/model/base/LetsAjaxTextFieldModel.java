/*
 * Models a single-line text field. setAttribute reads a JDOM element, each setter stores its value
 * and fires a property change, the property methods let the Eclipse properties view read and edit
 * the values, and getBodyComponentXml writes them back as attribute text. size sets the layout
 * constraint width in pixels directly, with a fixed height of 20. Name and value pass through
 * LetsAjaxUtil.escapeXml when written, and the event is stored as a 1-based position in events.
 */
package jp.co.weltavo.laxide.model.base;

import jp.co.weltavo.laxide.util.LetsAjaxUtil;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;
import org.jdom.Element;

public class LetsAjaxTextFieldModel extends BaseModel {
	/**
	 * 値プロパティ
	 */
	public static final String P_VALUE = "_value";
	
	/**
	 * 名称プロパティ
	 */
	public static final String P_NAME = "_name";
	/**
	 * size属性プロパティ
	 */
	public static final String P_SIZE = "_size";
	/**
	 * length属性プロパティ
	 */
	public static final String P_LENGTH = "_length";

	public static final String P_EVENT = "_event";
	
	public static final String P_DATASOURCE_ID = "_dataSourceId";
	
	/**
	 * These defaults hold only until setAttribute or a setter replaces them.
	 */
	private String name = "TextFeild";
	private String value = "TextField1";
	private String size = "100";
	private String length = "10";
	private String dataSourceId ="dataSourceId";
	
	/**
	 * A 1-based position in events; the combo box index is eventId minus 1, and 1 means the empty
	 * entry.
	 */
	private int eventId = 1;
	
	private String[] events = {
	        "", "onClick", "onDblClick", "onMouseDown", "onKeyDown", "onKeyPress", "onKeyUp", "onMouseDown",
	        "onMouseUp", "onMouseOver", 
	        "onMouseOut", "onMouseMove", "onChange", "onSelect" };

	

	public String getName() {
		return name;
	}
	
	/**
	 * Writes the escaped name only when it is non-null and non-empty; otherwise it returns an
	 * empty string.
	 */
	private String  getNameForXml(){
		if(name !=null && (name== null || !name.equals(""))){
			return " name=\"" + LetsAjaxUtil.escapeXml(name) +"\" ";
		}
		return "";
	}

	public void setName(String name) {
		this.name = LetsAjaxUtil.checkNull(name);
		firePropertyChange(P_NAME, null, this.name);

	}

	public String getValue() {
		return value;
	}
	private String getValueForXml(){
		
		// Both operands of & are evaluated, but the result matches the other writers: only a
		// non-null, non-empty value is written, escaped.
		if(value!=null &(value== null|| !value.equals(""))){
			return " value=\"" + LetsAjaxUtil.escapeXml(value)+"\"";
		}
		return "";
	}
	public void setValue(String value) {
		this.value = LetsAjaxUtil.checkNull(value);
		firePropertyChange(P_VALUE, null, this.value);

	}
	public String getLength() {
		return length;
	}
	private String getLengthForXml(){
		if(length!=null && (length== null || !length.equals(""))){
			return " length=\"" + length+"\"";
		}
		return "";
	}
	/**
	 * Stored without checkNull or parsing, unlike setSize, so length never affects the constraint.
	 */
	public void setLength(String length) {
		this.length = length;
		 firePropertyChange(P_LENGTH, null, length);
	}

	public String getSize() {
		return size;
	}
	private String getSizeForXml(){
		if(size!=null && (size== null || !size.equals(""))){
			return " size=\"" + size+"\"";
		}
		return "";
	}
	/**
	 * Resizes the constraint only if one exists: width becomes the parsed size and height resets
	 * to 20. A non-numeric size throws NumberFormatException after the field is already set.
	 */
	public void setSize(String size) {
		this.size = size;
		if (getConstraint() != null) {
			getConstraint().width = Integer.parseInt(size);
			getConstraint().height = 20;
		}
		firePropertyChange(P_SIZE, null, size);
	}

	
	 /**
	  * Lists eight properties. Only the event uses a combo box, whose 0-based index maps to
	  * eventId minus 1.
	  */
	 public IPropertyDescriptor[] getPropertyDescriptors() {
	    {
	        IPropertyDescriptor[] descriptors =
	            {new TextPropertyDescriptor("_id","ID"),new TextPropertyDescriptor(P_VALUE, "VALUE"),new TextPropertyDescriptor(P_NAME, "NAME"),new TextPropertyDescriptor(P_SIZE, "SIZE"),new TextPropertyDescriptor(P_LENGTH, "LENGTH"),
	                new TextPropertyDescriptor("_className", "CSSクラス名"),new ComboBoxPropertyDescriptor(P_EVENT, "イベント", events),new TextPropertyDescriptor(P_DATASOURCE_ID, "DATASOURCEID")};
	        return descriptors;
	    }
	}

	public Object getPropertyValue(Object id)
	{
		if (id.equals("_id")) {
			return super.id;
		} else if (id.equals(P_VALUE)) {
			return value;
		} else if (id.equals(P_NAME)) {
			return name;
		} else if (id.equals(P_SIZE)) {
			return size;
		} else if (id.equals(P_LENGTH)) {
			return length;
		} else if (id.equals(P_EVENT)) {
			// Converts the 1-based eventId to the combo box index, so eventId 7 shows as index 6.
			return new Integer(eventId -1);
		} else if (id.equals(P_DATASOURCE_ID)) {
			return dataSourceId;
		} else if(id.equals("_className")){
			return getCssClassName();
		}
		return null;
		
	}
	
	/**
	 * Returns true for every listed id except "_id", and false for any other id.
	 */
	public boolean isPropertySet(final Object id)
	{
		if (id.equals(P_VALUE)) {
			return true;
		} else if (id.equals(P_NAME)) {
			return true;
		} else if (id.equals(P_SIZE)) {
			return true;
		} else if (id.equals(P_LENGTH)) {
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
		if (id.equals(P_VALUE)) {
			setValue((String) value);
		} else if (id.equals(P_NAME)) {
			setName((String) value);
		} else if (id.equals(P_SIZE)) {
			// The current size and the entered text go through LetsAjaxUtil.getDigitValue, and
			// setSize parses the result as the new width.
			setSize(LetsAjaxUtil.getDigitValue(size, (String) value));
		} else if (id.equals(P_LENGTH)) {
			setLength(LetsAjaxUtil.getDigitValue(length, (String) value));
		} else if (id.equals(P_EVENT)) {
			setEventId((Integer) value + 1);
		} else if (id.equals(P_DATASOURCE_ID)) {
			setDataSourceId((String) value);
		} else if(id.equals("_className")){
			setCssClassName((String) value);
		}
		
	}
	
	
	
	/**
	 * Writes name, value, length, size, event and data source id, in that order.
	 */
	public String getBodyComponentXml() {
		
		return getNameForXml()+getValueForXml()+getLengthForXml()+getSizeForXml()+getEventForXml()+getDataSourceIdForXml();
	}
	
	/**
	 * Reads id and position itself instead of calling super.setAttribute, defaulting x and y to 0
	 * when absent. The size attribute must be numeric, because it becomes the constraint width.
	 */
	public void setAttribute(Element element){
		
		String id = element.getAttributeValue("id");
		String positionX = element.getAttributeValue("x");
		int x=0;
		if(positionX!=null){
			x=  Integer.parseInt(element.getAttributeValue("x"));
		}
		String positionY = element.getAttributeValue("y");
		int y=0;
		if(positionY!=null){
			y=Integer.parseInt(element.getAttributeValue("y"));
		}
		String size = element.getAttributeValue("size");
		String length = element.getAttributeValue("length");
		String  name =  element.getAttributeValue("name");
		String value = element.getAttributeValue("value");
		String event = element.getAttributeValue("event");
		String dataSourceId = element.getAttributeValue("dataSourceId");
		String cssClass = element.getAttributeValue("className");
		setId(id);
		setType("letsAjaxBody_textField");
		setValue(value);
		setName(name);
		// Runs before setConstraint below, so it only adjusts a constraint that existed before
		// this call.
		setSize(size);
		setLength(length);
		setDataSourceId(dataSourceId);
		setCssClassName(cssClass);
		// Defaults to the empty event, then stores the first matching index plus one; for example,
		// "onKeyUp" at index 6 gives eventId 7.
		setEventId(1);
		for (int i = 0; i < events.length; i++) {
			if (event != null && event.trim().equals(events[i])) {
				setEventId(i + 1);
				break;
			}
		}

		// A size of "100" gives a rectangle at (x, y) that is 100 wide and 20 high, replacing any
		// constraint setSize adjusted.
		setConstraint(new Rectangle(x, y, Integer.parseInt(size), 20));
		
	}

	
	public String getDataSourceId() {
		return dataSourceId;
	}

	public void setDataSourceId(String dataSourceId) {
		
		this.dataSourceId = LetsAjaxUtil.checkNull(dataSourceId);
		firePropertyChange(P_DATASOURCE_ID, null, this.dataSourceId);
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

	public void setEventId(Integer eventId) {
		this.eventId = LetsAjaxUtil.checkNull(eventId);
		 firePropertyChange(P_EVENT, null, this.eventId);
	}
	
	private String getEventForXml(){
		// Indexes events with eventId minus 1, so eventId 1 writes event="".
		return " event=\"" + events[eventId - 1]+"\"";
	}
	
}
