/*
 * Builds an XML document text: a Shift_JIS declaration and the root opening tag, each entry of the
 * map's "bodyList" list on its own indented line, then fixed closing tags. create() fixes the line
 * separator for one instance, and generate() uses it.
 */
package jp.co.weltavo.laxide.file.template;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Generates the layout XML from the "bodyList" entries of the argument map.
 */
public class LayoutTemplate
{


    protected static String nl;
    public static synchronized LayoutTemplate create(String lineSeparator)
    {
        nl = lineSeparator;
        LayoutTemplate result = new LayoutTemplate();
        nl = null;
        return result;
    } 

    protected final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
    protected final String TEXT_1 = "<?xml version=\"1.0\" encoding=\"SHIFT_JIS\" ?>" + NL + "<letAjaxHtml>" + NL;
    protected final String TEXT_2 = NL + "    ";
    protected final String TEXT_3 = NL + "    </letsAjaxBody>" + NL + "    " + NL + "</letAjaxHtml>";

    public String generate(Object argument)
    {
        final StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(TEXT_1);

	// A missing "bodyList" key throws NullPointerException at iterator(); an empty list yields
	// only the fixed head and closing text.
	List bodyList = (List)((Map)argument).get("bodyList");
	Iterator iter = bodyList.iterator();
    while(iter.hasNext( )) {  stringBuffer.append(TEXT_2);
    stringBuffer.append( iter.next() );
     }  stringBuffer.append(TEXT_3);
    return stringBuffer.toString();
  }
}
