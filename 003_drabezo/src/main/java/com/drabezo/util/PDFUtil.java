/*
 * Declares no fields or methods; it only implements Serializable.
 */
package com.drabezo.util;

import java.io.Serializable;

public class PDFUtil implements Serializable {

}
