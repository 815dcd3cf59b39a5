/*
 * Models a plain text label. It holds the display text plus a width and height, lets the
 * properties view edit only the text, and writes value, width and height as XML attributes.
 * Setting the text resets the constraint width to -1, so the constraint must exist before setValue
 * runs; setAttribute calls super.setAttribute first.
 */
package jp.co.weltavo.laxide.model.base;

import jp.co.weltavo.laxide.util.LetsAjaxUtil;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;
import org.jdom.Element;

/**
 * ラベルモデル
 */
public class LetsAjaxTextModel extends BaseModel{

	/** 値プロパティ */
	public static final String P_VALUE = "_value";
	public static final String P_WIDTH = "_componentWidth";

	public static final int COMPONENT_WIDTH_LATE = 12;

	private String value = "TEXT";
	/**
	 * The default "-1" is written as is; only a null or empty width is replaced by a computed one.
	 */
	private String componentWidth ="-1";
	private String componentHeight ="20"; 

	/**
	 * 値を取得します。
	 * @return 値
	 */
	public String getValue() {

		return value;
	}
	private String getValueForXml(){
		if(value!=null && (value == null || !value.equals(""))){
			return " value=\"" + LetsAjaxUtil.escapeXml(value) +"\" ";
		}
		return "";
	}

	/**
	 * 値を設定します。
	 * @param text 値
	 */
	public void setValue(String text) {
		value = LetsAjaxUtil.checkNull(text);
		// Dereferences the constraint, so a missing constraint raises NullPointerException.
		getConstraint().width = -1;
		firePropertyChange(P_VALUE, null, value);
	}

	public String getComponentWidth() {
		return componentWidth;
	}

	public void setComponentWidth(String width) {
		this.componentWidth = width;
	}
	
	/**
	 * Falls back to five units per character when no width is stored: a value of "TEXT" gives
	 * componentWidth="20".
	 */
	private String getComponetWidthForXml(){
		String result = "";
		if(componentWidth == null || componentWidth != null && componentWidth.equals("")){
			result = " componentWidth=\"" + Integer.toString(value.length() * 5)
				+ "\"";			
		} else {
			result= " componentWidth=\"" + componentWidth+"\" ";
		}
		return result;
	}
	
	/**
	 * A null or empty height is written as the fixed value 20.
	 */
	private String getComponetHeightForXml(){
		if(componentHeight !=null && (componentHeight== null || !componentHeight.equals(""))){
			return " componentHeight=\"" + componentHeight +"\" ";
		}
		return " componentHeight=\"20\"";
	}
	
	public String getComponetHeight() {
		return componentHeight;
	}
	
	public void setComponentHeight(String componentHeight) {
		this.componentHeight = componentHeight;
	}

	/**
	 * Shows only ID and text; width and height have no descriptors, so they cannot be edited here.
	 */
	public IPropertyDescriptor[] getPropertyDescriptors() {
		IPropertyDescriptor[] descriptors = {
				new TextPropertyDescriptor("_id", "ID"), new TextPropertyDescriptor(P_VALUE, "テキスト")
				};
		return descriptors;
	}

	public Object getPropertyValue(Object id)
	{
		if (id.equals("_id")) {
			return super.id;
		} else if (id.equals(P_VALUE)) {
			return value;
		}
		return null;
	}

	/**
	 * Only the text property counts as set; "_id" and any other id return false.
	 */
	public boolean isPropertySet(final Object id)
	{
		if (id.equals(P_VALUE)) {
			return true;
		}
		return false;
	}

	public void setPropertyValue(final Object id, final Object value)
	{
		if (id.equals(P_VALUE)) {
			setValue((String) value);
		} 
	}
	
	@Override
	public String getBodyComponentXml(){
		StringBuilder builder = new StringBuilder();
		builder.append(getValueForXml());
		builder.append(getComponetWidthForXml());
		builder.append(getComponetHeightForXml());
		return builder.toString();
	}
	
	/* (非 Javadoc)
	 * @see jp.co.weltavo.laxide.model.base.BaseModel#setAttribute(org.jdom.Element)
	 */
	@Override
	public void setAttribute(Element element) {
		// Base loading runs before setValue, which needs getConstraint to be non-null.
		super.setAttribute(element);
		String value = element.getAttributeValue("value");
		super.setType("letsAjaxBody_text");
		setValue(value);
	}
}
