/*
 * Prints one page of text lines to a named printer through the Java print API. The three-argument
 * print stores the lines and fonts on the instance, sets up a full-sheet page with zero margin,
 * looks up the print service by name and hands itself to a PrinterJob. The job then calls back the
 * Graphics print method, which draws from that stored state. Each strArr row holds text, x and a
 * line spacing, and fontList needs one font per row in the same order.
 */
package com.drabezo.util;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.Serializable;

import javax.print.PrintService;

public class PrintUtil implements Printable, Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Rows of {text, x, spacing} as strings; columns 1 and 2 are parsed with Integer.parseInt only
	 * when drawing, so a non-numeric value throws NumberFormatException inside the print callback.
	 */
	private String[][] strArr;
	/**
	 * Read in parallel with strArr by index, so it must hold at least as many fonts as strArr has
	 * rows.
	 */
	Font[] fontList;
	
	public PrintUtil() {
		super();
	}

	public String[][] getStrArr() {
		return strArr;
	}

	public void setStrArr(String[][] strArr) {
		this.strArr = strArr;
	}

	public Font[] getFontList() {
		return fontList;
	}

	public void setFontList(Font[] fontList) {
		this.fontList = fontList;
	}

	/**
	 * Linear search over the installed services that returns the first whose name matches ignoring
	 * case, or null when none matches.
	 */
	private static PrintService findPrintService(String printerName) {
		for (PrintService service : PrinterJob.lookupPrintServices()) {
			if (service.getName().equalsIgnoreCase(printerName)) {
				return service;
			}
		}
		return null;
	}

	@Override
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Only page 0 exists; returning NO_SUCH_PAGE for later indexes ends the job after one
		// page.
		if (pageIndex > 0) {
			return Printable.NO_SUCH_PAGE;
		}

		Graphics2D g2d = (Graphics2D) g;
		// Moves the origin to the imageable corner, so each row's x and y are relative to the
		// printable area.
		g2d.translate(pf.getImageableX(), pf.getImageableY());
		for(int i=0; i<strArr.length; i++) {
			g2d.setFont(fontList[i]);
			// The y baseline grows with the row index as spacing times (i+1), so row i=2 with
			// spacing 16 is drawn at y=48.
			g2d.drawString(strArr[i][0], Integer.parseInt(strArr[i][1]), Integer.parseInt(strArr[i][2])*(i+1));
		}
		return Printable.PAGE_EXISTS;
	}

	/**
	 * False when no printer has that name or the job fails.
	 */
	public boolean print(String printerName, String[][] strArr, Font[] fontList) {
		this.strArr = strArr;
		this.fontList = fontList;
		
		Paper paper = new Paper();
		double margin = 0;
		// With a zero margin the imageable area covers the whole default Paper size.
		paper.setImageableArea(margin, margin, paper.getWidth() - margin * 2, paper.getHeight() - margin * 2);
		PrintService ps = findPrintService(printerName);

		PrinterJob pjob = PrinterJob.getPrinterJob();
		PageFormat pf = pjob.defaultPage();
		pf.setPaper(paper);
		// The printable and page format must be registered before print() is called, because the
		// job draws through this instance's print callback.
		pjob.setPrintable(this, pf);
		try {
			pjob.setPrintService(ps);
			pjob.print();
		} catch (PrinterException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public static void main(String[] args) {
		
		String[][] strArr = new String[7][3];
		strArr[0][0] = "SAMPLE STATION";
		strArr[1][0] = "1234567890";
		strArr[2][0] = "---------------------------";
		strArr[3][0] = "D 78.1234";
		strArr[4][0] = "---------------------------";
		strArr[5][0] = "03-31-2019 12:45:10";
		strArr[6][0] = "www.samplestation.example";
		strArr[0][1] = "16";
		strArr[1][1] = "16";
		strArr[2][1] = "16";
		strArr[3][1] = "16";
		strArr[4][1] = "16";
		strArr[5][1] = "16";
		strArr[6][1] = "16";
		strArr[0][2] = "16";
		strArr[1][2] = "16";
		strArr[2][2] = "16";
		strArr[3][2] = "16";
		strArr[4][2] = "16";
		strArr[5][2] = "16";
		strArr[6][2] = "16";
		
		System.out.println(strArr.length);
		for(int i=0;i<strArr.length;i++) {
			for(int j=0;j<strArr[i].length;j++) {
				System.out.println(strArr[i][j]);
			}
			System.out.println("---------------");
		}

		Font[] fontList = new Font[7];
		fontList[0] = new Font("Roman", Font.PLAIN, 14);
		fontList[1] = new Font("Roman", Font.PLAIN, 10);
		fontList[2] = new Font("Roman", Font.PLAIN, 10);
		fontList[3] = new Font("Roman", Font.PLAIN, 12);
		fontList[4] = new Font("Roman", Font.PLAIN, 10);
		fontList[5] = new Font("Roman", Font.PLAIN, 10);
		fontList[6] = new Font("Roman", Font.PLAIN, 10);

		PrintUtil printUtil = new PrintUtil();
		// The target printer comes from the "printer" system property, falling back to a built-in
		// name.
		printUtil.print(System.getProperty("printer", "EPSON7DBA42 (L805 Series)"), strArr, fontList);
	}
}
