/*
 * Models the page body: it holds the title, background color, onLoad script and CSS class name,
 * exposes them as property-sheet entries keyed by the P_ constants, and keeps child models in an
 * ordered list. Each setter fires a property change after updating. getLayoutXML writes only the
 * body's opening tag, with those values as attributes.
 */
package jp.co.weltavo.laxide.model.base;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.RGB;
import org.eclipse.ui.views.properties.ColorPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

public class LetsAjaxBodyModel  extends BaseModel {
	
	private List children = new ArrayList();
	public static final String P_TITLE = "_title";
	public static final String P_CHILDREN = "_children";
	public static final String P_BGCOLOR = "_BGCOLOR";
	public static final String P_ONLOAD = "_onLoad";
	private String title = "LET'S AJAX";
	private String bgColor = "#FFFFFF";
	/**
	 * These are the components that getPropertyValue turns into an RGB; setBgColor updates them
	 * together with bgColor.
	 */
	private int red = 255;
	private int green = 255;
	private int blue = 255;
	private String onLoad = "init();";
	
	public LetsAjaxBodyModel(){
		super();
	}
	
	/**
	 * A non-layout child, or any child added to an empty list, is appended. A layout child
	 * replaces a layout already at index 0, or is inserted before an ordinary first child. E.g.
	 * [a, b] plus layout L gives [L, a, b], and adding layout M then gives [M, a, b].
	 */
	public void addChild(Object child) {
		// レイアウトモデルは先頭に一つだけ保持する
		if(children.size() == 0 || !(child instanceof I_LetsAjaxLayoutModel)){
			children.add(child);
		} else {
			if (children.get(0) instanceof I_LetsAjaxLayoutModel){
				children.remove(0);
			}
			children.add(0,child);
		}
		// Old and new values are both null, so listeners learn only that the list changed.
		firePropertyChange(P_CHILDREN, null, null);
	}
	
	public List getChildren(){
		return children;
	}

	public void removeChild(Object child) {
		children.remove(child);
		firePropertyChange(P_CHILDREN, null, null);
	}
	
	public IPropertyDescriptor[] getPropertyDescriptors() {
		IPropertyDescriptor[] descriptors = {new TextPropertyDescriptor(P_TITLE,"タイトル"),
											 new TextPropertyDescriptor(P_CLASS_NAME,"CSSクラス名"),
											 new ColorPropertyDescriptor(P_BGCOLOR,"背景色"),
										 	 new TextPropertyDescriptor(P_ONLOAD,"画面ロード時の処理")};
		return descriptors;
	}
	
	/**
	 * The color comes back as an RGB built from the stored components, not as the hex text;
	 * unknown ids give null.
	 */
	public Object getPropertyValue(Object id) {
		if(id.equals(P_BGCOLOR)){
			return new RGB(red,green,blue);
		}else if(id.equals(P_ONLOAD)){
				return onLoad;
		} else if(id.equals(P_TITLE)){
			return title;
		} else if(id.equals(P_CLASS_NAME)){
			return getCssClassName();
		}
		return null;
	}
	
	/**
	 * The class name id reports false here even though it is listed and editable.
	 */
	public boolean isPropertySet(Object id){
	      if (id.equals(P_BGCOLOR) || id.equals(P_ONLOAD) || id.equals(P_TITLE))
	          return true;
	      else 
	          return false;
		
	}
	
	/**
	 * The value is cast by id, to RGB for the color and to String otherwise, so a value of another
	 * type throws ClassCastException; unknown ids are ignored.
	 */
	public void setPropertyValue(Object id, Object value) {
		if(id.equals(P_BGCOLOR)){
			setBgColor((RGB)value);
		} else if(id.equals(P_ONLOAD)){
			setOnLoad((String)value);
		}  else if(id.equals(P_TITLE)){
			setTitle((String)value);
		} else if(id.equals(P_CLASS_NAME)){
			setCssClassName((String)value);
		}
	}

	/*
	 * （非 Javadoc）
	 * @see jp.co.weltavo.laxide.model.base.BaseModel#getLayoutXML()
	 */
	public String getLayoutXML() {
		// With the defaults the attributes read bgColor="#FFFFFF" onLoad="init();" title="LET'S
		// AJAX"; the class name is not written, and this method emits no closing tag.
		return "<" + getType() + getId() + getBodyComponentXml() + ">\n";
	}
	
	/**
	 *  背景色、onLoad、タイトルの属性文字列を返す。
	 */
	public String getBodyComponentXml(){
		// Each helper drops its attribute when the value is null or empty, and each attribute
		// starts with a space.
		return getBgColorForXml() + getOnLoadForXml() + getTitleForXml();
	}

	private String getBgColorForXml(){
		if(bgColor == null || (bgColor != null && bgColor.equals(""))){
			return "";
		} else{
			return " bgColor=\""+bgColor+"\"";
		}
	}
	public String getBgColor() {
		return bgColor;
	}
	
	/**
	 * E.g. RGB(255,128,0) gives #ff8000, in lowercase, unlike the initial #FFFFFF.
	 */
	public void setBgColor(RGB rgb) {
		this.red = rgb.red;
		this.green = rgb.green;
		this.blue = rgb.blue;
		// 各色成分を2桁の16進数で連結する
		this.bgColor = "#" + String.format("%02x", red)
						   + String.format("%02x", green)
						   + String.format("%02x", blue);
		firePropertyChange(P_BGCOLOR, null, bgColor);
	}
	private String getOnLoadForXml(){
		if(onLoad == null || (onLoad != null && onLoad.equals(""))){
			return "";
		} else{
			return " onLoad=\""+onLoad+"\"";
		}
	}
	public String getOnLoad() {
		return onLoad;
	}
	public void setOnLoad(String onLoad) {
		this.onLoad = onLoad;
		firePropertyChange(P_ONLOAD, null, onLoad);
	}
	/**
	 * 子要素数を返す
	 * @return 子要素数
	 */
	public int getChildCount(){
		return children.size();
	}
	
	private String getTitleForXml(){
		if(title == null || (title != null && title.equals(""))){
			return "";
		} else{
			return " title=\""+title+"\"";
		}
	}
	
	
	public String getTitle() {
		return title;
	}

	
	public void setTitle(String title) {
		this.title = title;
		firePropertyChange(P_TITLE, null, title);
	}
}
