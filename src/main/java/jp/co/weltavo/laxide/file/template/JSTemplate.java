/*
 * Builds a script text: a fixed empty init() function, then each entry of the given list on its
 * own line, then two more separators.
 */
package jp.co.weltavo.laxide.file.template;

import java.util.Iterator;
import java.util.List;

/**
 * Generates the script file: an empty init() function followed by the given scripts.
 */
public class JSTemplate
{


    protected static String nl;
    public static synchronized JSTemplate create(String lineSeparator)
    {
        // The NL initializer reads this static while the constructor runs; clearing it afterwards
        // lets a plain new fall back to the system line.separator.
        nl = lineSeparator;
        JSTemplate result = new JSTemplate();
        nl = null;
        return result;
    } 

    protected final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
    protected final String TEXT_1 = NL + "function init(){" + NL + NL + "}" + NL;
    protected final String TEXT_2 = NL;
    protected final String TEXT_3 = NL;
    protected final String TEXT_4 = NL;

    public String generate(Object argument)
    {
        final StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(TEXT_1);

    // Entries are appended through String.valueOf, so ["a","b"] with "\n" gives "\nfunction
    // init(){\n\n}\n\na\nb\n\n".
    List scriptList = (List)argument;
	Iterator iter = scriptList.iterator();
    while(iter.hasNext( )) {  stringBuffer.append(TEXT_2);
    stringBuffer.append( iter.next() );
     }  stringBuffer.append(TEXT_3);
    stringBuffer.append(TEXT_4);
    return stringBuffer.toString();
  }
}
