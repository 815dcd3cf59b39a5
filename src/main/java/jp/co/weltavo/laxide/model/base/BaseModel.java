/*
 * Keeps the state shared by element models and renders it as one self-closing XML element: the
 * element name in type, an optional id, x and y as strings, a CSS class name and a Rectangle
 * constraint. setAttribute fills the model from a JDOM element, and setConstraint copies the
 * rectangle's position into the x and y strings before firing the change. Subclasses change the
 * output by overriding getBodyComponentXml or getLayoutXML.
 */
package jp.co.weltavo.laxide.model.base;

import jp.co.weltavo.laxide.util.LetsAjaxUtil;

import org.eclipse.draw2d.geometry.Rectangle;
import org.jdom.Element;

public class BaseModel extends AbstractModel {
	public static final String P_CONSTRAINT = "_constraint";
	protected static final String P_ID = "_id";
	protected static final String P_CLASS_NAME = "_className";
	protected Rectangle constraint;
	
	public Rectangle getConstraint() {
		return constraint;
	}

	/**
	 * モデルの制約(Rectangle)を設定し、その座標をx,y属性にも反映する。
	 * 
	 * @param rect モデルの制約
	 */
	public void setConstraint(Rectangle rect) {
		constraint = rect;
		// Only the position is copied into the strings; width and height live only in the
		// rectangle. A null rectangle keeps the old x and y but still fires the event.
		if(constraint != null){
			setX(Integer.toString(constraint.x));
			setY(Integer.toString(constraint.y));
		}
		firePropertyChange(P_CONSTRAINT, null, constraint);
	}
	private String type;
	protected String id;
	private String x;
	private String y;
	/**
	 * Starts as the literal text className, so getCssClassNameForXml yields an attribute even
	 * before a class is set.
	 */
	private String className = "className";
	
	/**
	 * 該当ボディパーツの要素文字列を返す。<br>
	 * <br>
	 * xml：&lt;要素名 [id] [属性] x="..." y="..." /&gt; <br>
	 *
	 */
	public String getLayoutXML() {
		// With type label, id t1, x 10 and y 20 this gives <label id="t1"  x="10" y="20" />; the
		// CSS class name is not written here.
		return "<" + type + getId() + getBodyComponentXml() + " x=\""+x+"\" y=\""+y+"\" />\n";
	}
	/**
	 * 要素ID属性を生成するメソッド<br>
	 * @return ID属性
	 */
	public String getId() {
		// Null and empty ids both yield no attribute; otherwise the attribute is padded with a
		// space on each side.
		if(id == null || (id != null && id.equals(""))){
			return "";
		} else{
		return " id=\""+id+"\" ";
		}
	}
	/**
	 * シングルクォーテーションなしのID属性文字列を生成する。<br>
	 * @return ID属性文字列
	 */
	protected String getComponentId(){
		if(id == null || (id != null && id.equals(""))){
			return "";
		} else{
		return id;
		}
	}
	/*
	 * （非 Javadoc）
	 * @see jp.co.weltavo.laxide.model.base.I_LetsAjaxModel#setId(java.lang.String)
	 */
	public void setId(String id){
		this.id = LetsAjaxUtil.checkNull(id);
	}
	/**
	 * @return type
	 */
	public String getType() {
		return type;
	}
	/**
	 * @param type セットする type
	 */
	public void setType(String type) {
		this.type = type;
	}
	public String getX() {
		return x;
	}
	public void setX(String x) {
		this.x = x;
	}
	public String getY() {
		return y;
	}
	public void setY(String y) {
		this.y = y;
	}
	/**
	 * ボディタグのプロパティ(xml属性)文字列を生成するメソッドです。<br>
	 * id属性，className属性は生成しません。
	 * @return html本体のタグ文字列
	 */
	public String getBodyComponentXml(){
		return "";
	}
	public String getCssClassName() {
		return className;
	}
	public void setCssClassName(String className) {
		this.className = LetsAjaxUtil.checkNull(className);
		firePropertyChange(P_CLASS_NAME, null, this.className);
	}
	public String getCssClassNameForXml() {
		if(className == null || (className != null && className.equals(""))){
			return "";
		} else{
			return "className=\""+className+"\"";
		}
	}

	/**
	 * 要素の共通属性(id、要素名、x、y、componentWidth、componentHeight)をモデルに設定する。<br>
	 * x,yが無い場合は0、幅と高さが数値でない場合は-1(推奨サイズ)とする。
	 *
	 * @param element .laxファイルの要素
	 */
	public void setAttribute(Element element) {
		// E.g. x="12", y="abc" and no width or height give Rectangle(12,0,-1,-1), and
		// setConstraint then turns x and y into the strings 12 and 0. Which texts count as numbers
		// is decided by LetsAjaxUtil.checkDigitString.
		setId(element.getAttributeValue(LetsAjaxLayoutConstant.LETSAJAX_ATTRIBUTE_ID));
		setType(element.getName());
		setConstraint(new Rectangle(
				toInt(element.getAttributeValue(LetsAjaxLayoutConstant.LETSAJAX_ATTRIBUTE_X), 0),
				toInt(element.getAttributeValue(LetsAjaxLayoutConstant.LETSAJAX_ATTRIBUTE_Y), 0),
				toInt(element.getAttributeValue(LetsAjaxLayoutConstant.LETSAJAX_ATTRIBUTE_COMPONENT_WIDTH), -1),
				toInt(element.getAttributeValue(LetsAjaxLayoutConstant.LETSAJAX_ATTRIBUTE_COMPONENT_HEIGHT), -1)));
	}

	private static int toInt(String value, int defaultValue) {
		return LetsAjaxUtil.checkDigitString(value) ? Integer.parseInt(value) : defaultValue;
	}
}
