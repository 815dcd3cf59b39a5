/*
 * Holds a chart component's chart type, size and data source id. These are loaded from a JDOM
 * element, edited through an Eclipse property sheet and written back as XML attribute text. Width
 * and height are kept as strings but also drive the draw2d Rectangle constraint. The size setters
 * therefore parse the string and resize any existing constraint before firing a change. The chart
 * type is stored as a 1-based position in chartTypes, while the property sheet's combo uses
 * 0-based indexes.
 */
package jp.co.weltavo.laxide.model.base;

import jp.co.weltavo.laxide.util.LetsAjaxUtil;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;
import org.jdom.Element;

public class LetsAjaxChartModel extends BaseModel {
    
    private String width = "100";
    private String height = "80";
    // 1-based index into chartTypes
    private int graphTypeId = 1;
    public static final String P_WIDTH = "_width";
    public static final String P_HIGHT = "_hight";
    public static final String P_DATASOURCE_ID = "_dataSourceId";
    public static final String P_CHART_TYPE = "_chartType";
    public static final String VERTICAL_BAR_CHART = "VerticalBarChart";
    public static final String HORIZONTAL_BAR_CHART = "HorizontalBarChart";
    public static final String LINE_CHART = "LineChart";
    public static final String PIE_CHART = "PieChart";

    private String dataSourceId = "dataSourceId";
    /**
     * The order here fixes both the combo indexes and the stored ids: index 0 / id 1 is
     * VerticalBarChart, and index 3 / id 4 is PieChart.
     */
    private String[] chartTypes = new String[]{VERTICAL_BAR_CHART,HORIZONTAL_BAR_CHART,LINE_CHART,PIE_CHART};
    
    
    /**
     * Fragment spacing depends on this order, because the height and width fragments have no
     * leading space and rely on the trailing space of the one before. The defaults give `
     * chartType="VerticalBarChart" componentHeight="80" componentWidth="100"
     * dataSourceId="dataSourceId"`.
     */
    public String getBodyComponentXml(){
        String html = "";
        html += getChartTypeForXml();
        html += getHeightForXml();
        html += getWidthForXml();
        html += getDataSourceIdForXml();
        return html;
    }
    /**
     * The id is read directly from the element and set after BaseModel's setAttribute. The size is
     * set next, and then a fresh constraint is built from the position and that size.
     */
    public void setAttribute(Element node){
        super.setAttribute(node);
        String id = node.getAttributeValue("id");
        super.setId(id);
        super.setType("letsAjaxJs_chart");
        setWidth(node.getAttributeValue("componentWidth"));
        setHeight(node.getAttributeValue("componentHeight"));
        // Integer.parseInt throws NumberFormatException if x, y, width or height is null or not a
        // whole number, so the element must carry numeric values.
        setConstraint(new Rectangle(Integer.parseInt(super.getX()),Integer.parseInt(super.getY()),Integer.parseInt(getWidth()),Integer.parseInt(getHeight())));
        String dataSourceId = node.getAttributeValue("dataSourceId");
        setDataSourceId(dataSourceId);
        String chartType = node.getAttributeValue("chartType");
        // Starts from VerticalBarChart, so a missing or unknown chartType keeps id 1. The
        // comparison is exact, with no trimming.
        setChartType(1);
        for(int i=0;i<chartTypes.length;i++){
            if(chartType != null){
                if(chartType.equals(chartTypes[i])){
                    setChartType(i+1);
                    break;
                }    
            }
        }
    }
    
    /**
     * Resizes an existing constraint too, so the figure and the stored string stay in step; val
     * must parse as an int whenever a constraint is present.
     */
    public void setHeight(String val) {
        this.height = val;
        if(getConstraint()!= null){
            getConstraint().height = Integer.parseInt(this.height);
        }
        firePropertyChange(P_HIGHT, null, val);
    }
    public String getHeight(){
        return this.height;
    }
    /**
     * Unlike most fragments this one has no leading space; see the ordering in
     * getBodyComponentXml.
     */
    private String getHeightForXml(){
        String xmlVal = "";
        if((height != null) && (height == null || height.equals("") == false)){
            xmlVal = "componentHeight=\"" + height + "\" ";
        }
        return xmlVal;
    }
    public void setWidth(String val) {
        this.width = val;
        if(getConstraint()!= null){
            getConstraint().width = Integer.parseInt(this.width);
        }
        firePropertyChange(P_WIDTH, null, val);
    }
    public String getWidth(){
        return this.width;
    }
    private String getWidthForXml(){
        String xmlVal = "";
        if((width != null) && (width == null || width.equals("") == false)){
            xmlVal = "componentWidth=\"" + width + "\" ";
        }
        return xmlVal;
    }
    public IPropertyDescriptor[] getPropertyDescriptors() {
        IPropertyDescriptor[] ipd =
            {                
                new TextPropertyDescriptor("_id", "ID"),
                new TextPropertyDescriptor(P_DATASOURCE_ID, "データソースID"),
                new TextPropertyDescriptor(P_WIDTH, "幅"),
                new TextPropertyDescriptor(P_HIGHT, "高さ"),
                new ComboBoxPropertyDescriptor(P_CHART_TYPE, "チャートタイプ", chartTypes),                
            };
        return ipd;
    }

    public Object getPropertyValue(Object propName) {
        if (propName.equals("_id")) {        	
            return super.id;            
        } 
        if (propName.equals(P_HIGHT)) {
            return height;
        }
        if(propName.equals(P_WIDTH)) {
            return width;
        }
        if (propName.equals(P_CHART_TYPE)) {
            // Converts the stored id to the 0-based combo index: id 3 (LineChart) is shown as
            // index 2.
            return new Integer(graphTypeId-1);            
        }
        if (propName.equals(P_DATASOURCE_ID)) {
            return dataSourceId;            
        }
        return null;
    }

    public boolean isPropertySet(Object propName) {
        if (propName.equals("_id")) {
            return true;
        }
        if( propName.equals(P_HIGHT)){
            return true;
        }
        if (propName.equals(P_WIDTH)) {
            return true;
        }
        if (propName.equals(P_CHART_TYPE)) {
            return true;
        }
        if (propName.equals(P_DATASOURCE_ID)) {
            return true;
        }
        return false;
    }

    public void setPropertyValue(Object propName, Object value) {
        if (propName.equals(P_HIGHT)) {
            // The current height and the typed text both go to LetsAjaxUtil.getDigitValue, and its
            // result becomes the new height.
            String val = LetsAjaxUtil.getDigitValue(height,(String)value);
            setHeight(val);
        }else if (propName.equals(P_WIDTH)) {
            String val = LetsAjaxUtil.getDigitValue(width,(String)value);
            setWidth(val);
        }else if (propName.equals(P_DATASOURCE_ID)) {
            setDataSourceId((String)value);
        }else if (propName.equals(P_CHART_TYPE)) {
            // Converts the combo index back to the 1-based id: index 3 becomes id 4, PieChart.
            setChartType(((Integer)value).intValue()+1);
        }else if (propName.equals("_id")) {
            setId((String)value);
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
        String strDataSourceId = "";
        if((dataSourceId != null) && (dataSourceId == null || dataSourceId.equals("") == false)){
            strDataSourceId =" dataSourceId=\"" + dataSourceId+ "\"";
        }
        return strDataSourceId;
    }
    public int getChartType() {
        return graphTypeId;
    }

    
    public void setChartType(int graphTypeId) {
        this.graphTypeId = graphTypeId;
        firePropertyChange(P_CHART_TYPE, null, graphTypeId);
    }
    private String getChartTypeForXml(){
        // graphTypeId must be 1 to 4 or the array access throws ArrayIndexOutOfBoundsException.
        return " chartType=\"" + chartTypes[graphTypeId-1] + "\" ";
    }
    /**
     * Uses the same 1-based mapping as the stored id: getChartTypeString(2) returns
     * "HorizontalBarChart".
     */
    public String getChartTypeString(int id){
        return chartTypes[id-1];
    }
}
