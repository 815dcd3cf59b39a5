/*
 * Models the header plus two-column layout as an XML element that wraps one area child each for
 * header, side-left and contents. Their coordinates are read from the layout points that
 * LetsAjaxLayoutPointFactory currently returns. Implementing the marker interface lets
 * LetsAjaxBodyModel keep this model as its first child.
 */
package jp.co.weltavo.laxide.model.base;

import jp.co.weltavo.laxide.layout.AbstractLayoutPoints;
import jp.co.weltavo.laxide.layout.LetsAjaxLayoutPointFactory;

import org.eclipse.draw2d.geometry.Point;
import org.jdom.Element;

public class LetsAjax2ColumnHeaderLayoutModel extends BaseModel implements I_LetsAjaxLayoutModel {

	public LetsAjax2ColumnHeaderLayoutModel() {
	}

	public String getLayoutXML() {
		// Unlike the base version, this writes an open and a close tag around the areas and leaves
		// x and y out.
		String xml = "<" + super.getType() + getId() + getBodyComponentXml() + ">\n";
		xml += "        " + getAreaElement();
		xml += "    </" + super.getType() + ">\n";
		return xml;
	}

	public String getBodyComponentXml() {
		return " templateClass=\"LetsAjax2ColumnHeaderLayout\"";
	}

	/* 
	 * (非 Javadoc)
	 * @see jp.co.weltavo.laxide.model.base.BaseModel#setAttribute(org.jdom.Element)
	 */
	public void setAttribute(Element element) {
		super.setAttribute(element);
		// Runs after the base call, so the element name read from the file is replaced by this
		// fixed name.
		super.setType("letsAjaxBody_2Column_Header_Layout");
	}

	/**
	 * エリア情報を返す。<br>
	 * 
	 * @return エリア情報
	 */
	private String getAreaElement() {
		// No corner is null-checked, so the current points must define header, side-left and
		// contents corners. With LetsAjax2ColmunHeaderLayoutPoints this yields header 0,0 to
		// 500,100, side-left 0,100 to 150,500 and contents 150,100 to 500,500.
		AbstractLayoutPoints areapoint = LetsAjaxLayoutPointFactory.getInstance().getLayoutPoints();
		Point headerStart = areapoint.getHeaderStartPoint();
		Point headerEnd = areapoint.getHeaderEndPoint();
		Point sideleftStart = areapoint.getSideLeftStartPoint();
		Point sideleftEnd = areapoint.getSideLeftEndPoint();
		Point contentStart = areapoint.getContentsStartPoint();
		Point contentEnd = areapoint.getContentsEndPoint();

		String areaxml = "<area name=\"header\""
			+ " startX=\"" + headerStart.x + "\"" + " startY=\"" + headerStart.y + "\""
			+ " endX=\"" + headerEnd.x + "\"" + " endY=\"" + headerEnd.y + "\"/>\n";
		areaxml += "        <area name=\"sideleft\""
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
