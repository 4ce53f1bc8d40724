/*
 * Reflection helpers: getFieldList copies a class's own declared fields, inherited ones excluded,
 * into a new mutable list, and getPrivateFieldList filters that list down to private fields.
 */
package com.drabezo.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClassUtil {
	
	public static List<Field> getFieldList(Class c) {
		List<Field> fieldList = new ArrayList<>();		
		fieldList.addAll(Arrays.asList(c.getDeclaredFields()));
		return fieldList;
	}
	
	public static List<Field> getPrivateFieldList(Class c) {
		List<Field> fieldList = new ArrayList<>();		
		for (Field field : getFieldList(c)) {
			if (Modifier.isPrivate(field.getModifiers())) {
				// The name check ignores case, so a private field named serialVersionUID is
				// dropped however its letters are cased.
				if (!field.getName().equalsIgnoreCase("serialVersionUID")) {
					fieldList.add(field);
				}
			}
		}
		return fieldList;
	}
}
