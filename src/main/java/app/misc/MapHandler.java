/*
 * Contract for code that receives a name with a map of named parameters and returns a boolean.
 */
package app.misc;

import java.util.HashMap;

public interface MapHandler {
	boolean handle(String name, HashMap<String, Object> param);
}
