/*
 * Builds an HTML 4.01 page text with a header and two columns from a map of lists. generate()
 * writes fixed text pieces in order and, between them, the entries of seven lists read by key:
 * head tags, script names, stylesheet names, body tags, header, side and contents. create() fixes
 * the line separator per instance through a static field that all the TEXT_ initializers depend
 * on.
 */
package jp.co.weltavo.laxide.file.template;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Generates an HTML page with a header and a two-column (side and contents) layout.
 */
public class LetsAjax2ColumnHeaderLayoutTemplate
{


    /**
     * Static handoff from create() to the NL initializer; it is non-null only while create() runs.
     */
    protected static String nl;
    /**
     * Synchronized so two concurrent calls cannot overwrite nl before the other's constructor has
     * read it.
     */
    public static synchronized LetsAjax2ColumnHeaderLayoutTemplate create(String lineSeparator)
    {
        nl = lineSeparator;
        LetsAjax2ColumnHeaderLayoutTemplate result = new LetsAjax2ColumnHeaderLayoutTemplate();
        nl = null;
        return result;
    } 

    /**
     * Field initializers run in declaration order, so NL is set before every TEXT_ below uses it;
     * a null nl falls back to the system line.separator.
     */
    protected final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
    protected final String TEXT_1 = NL + "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">" + NL + NL + "<html lang=\"ja\">" + NL + "<head>" + NL + "  <meta http-equiv=\"Content-Type\" Content=\"text/html;charset=Shift_JIS\">";
    protected final String TEXT_2 = NL + "    ";
    /**
     * This fixed stylesheet link is written after the head-tag entries and before any listed
     * script or stylesheet.
     */
    protected final String TEXT_3 = NL + "  <link rel=\"stylesheet\" href=\"./css/LetsAjax2ColumnHeaderLayout.css\" type=\"text/css\">";
    protected final String TEXT_4 = NL + "    <script type='text/javascript' src='";
    protected final String TEXT_5 = "'></script>";
    protected final String TEXT_6 = NL + "    <link rel=\"stylesheet\" href=\"";
    protected final String TEXT_7 = "\" type=\"text/css\">";
    protected final String TEXT_8 = "  " + NL + "</head>";
    protected final String TEXT_9 = NL + "    ";
    protected final String TEXT_10 = NL + "  <div id=\"wrapper\">" + NL + "    <div id=\"header\">";
    protected final String TEXT_11 = NL + "           ";
    protected final String TEXT_12 = NL + "    </div>" + NL + "    <div id=\"subwrapper\">" + NL + "      <div id=\"sideleft\">";
    protected final String TEXT_13 = NL + "           ";
    protected final String TEXT_14 = NL + "      </div>" + NL + "      <div id=\"contents\">";
    protected final String TEXT_15 = NL + "           ";
    protected final String TEXT_16 = NL + "      </div>" + NL + "    </div>" + NL + "  </div>" + NL + "</body>" + NL + "</html>";
    protected final String TEXT_17 = NL;

    public String generate(Object argument)
    {
        final StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(TEXT_1);

	// Each list is read with an unchecked cast; a missing key throws NullPointerException, and a
	// null entry is appended as "null".
	List headList = (List)((Map)argument).get("headTagList");
	Iterator headIter = headList.iterator();
    while(headIter.hasNext( )) {  stringBuffer.append(TEXT_2);
    stringBuffer.append( headIter.next() );
     }  stringBuffer.append(TEXT_3);
    List scriptNameList = (List)((Map)argument).get("scriptNameList");
	Iterator scriptIter = scriptNameList.iterator();
    while(scriptIter.hasNext( )) {  stringBuffer.append(TEXT_4);
    stringBuffer.append( scriptIter.next() );
    stringBuffer.append(TEXT_5);
     }    List cssList = (List)((Map)argument).get("cssNameList");
	Iterator cssIter = cssList.iterator();
    while(cssIter.hasNext( )) {  stringBuffer.append(TEXT_6);
    stringBuffer.append( cssIter.next() );
    stringBuffer.append(TEXT_7);
     }  stringBuffer.append(TEXT_8);

    // Body-tag entries are written between </head> and the wrapper div; the fixed text holds no
    // opening body tag.
    List bodyList = (List)((Map)argument).get("bodyTag");
	Iterator bodyIter = bodyList.iterator();
    while(bodyIter.hasNext( )) {  stringBuffer.append(TEXT_9);
    stringBuffer.append( bodyIter.next() );
     }  stringBuffer.append(TEXT_10);

    List headerList = (List)((Map)argument).get("header");
	Iterator headerIter = headerList.iterator();
    while(headerIter.hasNext( )) {  stringBuffer.append(TEXT_11);
    stringBuffer.append( headerIter.next() );
     }  stringBuffer.append(TEXT_12);

    List sideleftList = (List)((Map)argument).get("sideleft");
	Iterator sideleftIter = sideleftList.iterator();
    while(sideleftIter.hasNext( )) {  stringBuffer.append(TEXT_13);
    stringBuffer.append( sideleftIter.next() );
     }  stringBuffer.append(TEXT_14);

    List contentsList = (List)((Map)argument).get("contents");
	Iterator contentsIter = contentsList.iterator();
    while(contentsIter.hasNext( )) {  stringBuffer.append(TEXT_15);
    stringBuffer.append( contentsIter.next() );
     }  stringBuffer.append(TEXT_16);
    // A trailing separator ends the output after </html>.
    stringBuffer.append(TEXT_17);
    return stringBuffer.toString();
  }
}
