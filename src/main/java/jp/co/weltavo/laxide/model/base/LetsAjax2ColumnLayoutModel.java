/*
 * Models the two-column layout as an XML element that wraps side-left and contents area children,
 * with coordinates taken from the factory's current layout points. The marker interface keeps it
 * first among the body's children.
 */
package jp.co.weltavo.laxide.model.base;

import jp.co.weltavo.laxide.layout.AbstractLayoutPoints;
import jp.co.weltavo.laxide.layout.LetsAjaxLayoutPointFactory;

import org.eclipse.draw2d.geometry.Point;
import org.jdom.Element;

public class LetsAjax2ColumnLayoutModel 
	extends BaseModel implements I_LetsAjaxLayoutModel {

	public LetsAjax2ColumnLayoutModel() {
	}

	/*
	 * （非 Javadoc）
	 * @see jp.co.weltavo.laxide.model.base.BaseModel#getLayoutXML()
	 */
	public String getLayoutXML() {
		// Writes an open and a close tag with the areas between them, and leaves x and y out.
		String xml = "<" + super.getType() + getId() + getBodyComponentXml() + ">\n";
		xml += "        " + getAreaElement();
		xml += "    </" + super.getType() + ">\n";
		return xml;
	}

	public String getBodyComponentXml() {
		return " templateClass=\"LetsAjax2ColumnLayout\"";
	}

	/* 
	 * (非 Javadoc)
	 * @see jp.co.weltavo.laxide.model.base.BaseModel#setAttribute(org.jdom.Element)
	 */
	public void setAttribute(Element element) {
		super.setAttribute(element);
		// Replaces the element name read from the file, so it must follow the base call.
		super.setType("letsAjaxBody_2Column_Layout");
	}

	/**
	 * エリア情報を返す。<br>
	 * 
	 * @return エリア情報
	 */
	private String getAreaElement() {
		// Side-left and contents corners must be non-null in the current points; with
		// LetsAjax2ColumnLayoutPoints the areas come out as 0,0 to 150,500 and 150,0 to 500,500.
		AbstractLayoutPoints areapoint = LetsAjaxLayoutPointFactory.getInstance().getLayoutPoints();
		Point sideleftStart = areapoint.getSideLeftStartPoint();
		Point sideleftEnd = areapoint.getSideLeftEndPoint();
		Point contentStart = areapoint.getContentsStartPoint();
		Point contentEnd = areapoint.getContentsEndPoint();

		String areaxml = "<area name=\"sideleft\""
			+ " startX=\"" + sideleftStart.x + "\"" + " startY=\"" + sideleftStart.y + "\""
			+ " endX=\"" + sideleftEnd.x + "\"" + " endY=\"" + sideleftEnd.y + "\"/>\n";
		areaxml += "        <area name=\"contents\""
			+ " startX=\"" + contentStart.x + "\"" + " startY=\"" + contentStart.y + "\""
			+ " endX=\"" + contentEnd.x + "\"" + " endY=\"" + contentEnd.y + "\"/>\n";
			
		return areaxml;
	}

	public void setPropertyValue(Object id, Object value) {
	}
}
