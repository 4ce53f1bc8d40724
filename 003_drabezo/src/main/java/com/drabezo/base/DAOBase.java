/*
 * Gives subclasses a shared JDBC layer. They supply rsToObj and the add, update and delete
 * operations, and inherit helpers that look up SQL text by key in one of two resource bundles (or
 * take it as given), bind parameters, run queries and map rows to DTOBase objects. Each read
 * helper takes a connection from the DAOConnectorUtil singleton and prepares the statement. It
 * then calls executeSelect, which binds each parameter through setStatement and makes up to three
 * attempts, maps the first row or every row through rsToObj, and closes all three resources
 * through closeDB. Writes go through executeIUD, which runs a caller-built list of statements,
 * commits or rolls back, retries on SQLException and closes everything when done. The static
 * helpers print Java source text to standard output, and the code helpers derive the next numeric
 * code from the last stored one.
 */
package com.drabezo.base;

import com.drabezo.ActionResponse;
import com.drabezo.util.DAOConnectorUtil;
import com.drabezo.util.StringUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Connections, statements and result sets are local to each call and never stored in fields, so an
 * instance carries only the result map and references to the connector singleton.
 */
public abstract class DAOBase implements Serializable {
	private static final long serialVersionUID = 1L;
	public static final String DAO_ACTION_ADD = "ADD";
	public static final String DAO_ACTION_UPDATE = "UPDATE";
	public static final String DAO_ACTION_DELETE = "DELETE";
	
	/**
	 * Starts as an empty HashMap per instance; setResult swaps the reference rather than copying
	 * entries into it.
	 */
	protected Map result = new HashMap();
	
	/**
	 * Both fields hold the same singleton reference taken at construction; the helpers below fetch
	 * the instance through getInstance into locals instead.
	 */
	public DAOConnectorUtil daoConnectorUtil = DAOConnectorUtil.getInstance();
	public DAOConnectorUtil daoConnector = daoConnectorUtil;
	
	/**
	 * Maps the row the cursor is on to a DTO. Callers have already called next, and the list
	 * helpers call next again after it returns, so an implementation that advances the cursor
	 * itself makes rows get skipped.
	 */
	abstract protected DTOBase rsToObj(final java.sql.ResultSet rs);
	/**
	 * Write operations each subclass supplies, for a single DTO or for a list of them.
	 */
	abstract public void executeAdd(DTOBase obj);
	abstract public void executeAddList(List<DTOBase> objList);
	abstract public void executeUpdate(DTOBase obj);
	abstract public void executeUpdateList(List<DTOBase> objList);
	abstract public void executeDelete(DTOBase obj);
	abstract public void executeDeleteList(List<DTOBase> objList);
	
	public Map<?, ?> getResult () {
		return result;
	}

	public void setResult (Map<?, ?> result) {
		this.result = result;
	}
	
	/**
	 * Returns the part of the statement's toString after the first ": ", so "X: SELECT 1" gives
	 * "SELECT 1". With no ": " in the text, indexOf gives -1 and only the first character is
	 * dropped. The shape of that text comes from the driver.
	 */
	protected String getSQL(PreparedStatement ps) {
		String psText = ps.toString();
		return psText.substring(psText.indexOf(": ") + 2);
	}
	
	/* Start of Data Access Method */
	
	private void setStatement(PreparedStatement prepStmnt, Object param, int index){
		// The branch is picked by the exact canonical class name, so a subclass never takes its
		// parent's branch. java.sql.Date does not match "java.util.Date". A null param, and any
		// other type, is left to the driver's setObject (null binds SQL NULL).
		String dataType = (param == null) ? "" : param.getClass().getCanonicalName();
		try{
			if (dataType.equalsIgnoreCase("java.lang.String")){
				prepStmnt.setString(index, param.toString());
			}
			else if (dataType.equalsIgnoreCase("java.lang.Integer")){
				// Binds as an int through its text, so the Integer 7 goes through "7" and back to
				// 7.
				prepStmnt.setInt(index, Integer.parseInt(param.toString()));
			}
			else if (dataType.equalsIgnoreCase("java.util.Date")){
				// Only the date part is bound, as year-month-day text; any time of day on the
				// value is dropped.
				prepStmnt.setString(index, new SimpleDateFormat("yyyy-MM-dd").format(param));
			}
			else if (dataType.equalsIgnoreCase("java.sql.Timestamp")){
				// "HH" is the 0–23 hour of day, so a quarter past two in the afternoon prints as
				// 14:15:00. Fractional seconds are not written.
				prepStmnt.setString(index, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(param));
			}
			else if (dataType.equalsIgnoreCase("java.sql.Time")){
				// Bound as text on the 24-hour clock with seconds, the same pattern as the time
				// half of the Timestamp branch.
				prepStmnt.setString(index, new SimpleDateFormat("HH:mm:ss").format(param));
			}
			else if (dataType.equalsIgnoreCase("java.lang.Boolean")){
				// Booleans bind as numbers: true gives 1, false gives 0.
				int val = (String.valueOf(param).equalsIgnoreCase("true")) ? 1 : 0;
				prepStmnt.setInt(index, val);
			}
			else {
				prepStmnt.setObject(index, param);
			}
		} catch(SQLException e) {
			// A binding error is printed, not thrown, so the caller goes on to the next parameter.
			e.printStackTrace();
		}
	}
	
	/**
	 * Binds paramList in order to placeholders 1..n and runs the query, rebinding on every
	 * attempt. On the first two failures numOfReTry goes 0 to 1 and 1 to 2 with a retry each time;
	 * the third failure finds numOfReTry at 2 and ends the loop. conn is not read here.
	 */
	protected ResultSet executeSelect(Connection conn, PreparedStatement prepStmnt, List<Object> paramList, boolean isDebug) throws SQLException {
		ResultSet resultSet = null;
		Exception failure = null;
	
		int numOfReTry = 0;
		boolean retry = false;
		do{
			retry = false;
			try {
				// A null list binds nothing, for SQL without placeholders.
				if(paramList!=null){
					for(int i = 0; i < paramList.size(); i++){
						Object param = paramList.get(i);
						setStatement(prepStmnt, param, i + 1);
					}
				}
		
				resultSet = prepStmnt.executeQuery();		
				// The statement is echoed only after a successful execute, so failed attempts are
				// never printed this way.
				if (isDebug) 
					System.out.println(prepStmnt);
			} catch (Exception e) {	
				// Any exception from binding or executing lands here, not only connection
				// problems; the printed text names a stale connection either way.
				System.out.println("StaleConnection..retry: " + numOfReTry);
				
				if(numOfReTry<2){
					numOfReTry++;
					retry = true;
				}
				else{
					retry = false;
				}
				
				// Only the latest failure is kept; it becomes the cause of the SQLException thrown
				// after the loop.
				failure = e;
				e.printStackTrace();
			}
		}while(retry);
		// After the last failed try the cause goes to the caller, whose catch reports it.
		if (resultSet == null)
			throw new SQLException(failure);
		return resultSet;
	}
	
	/**
	 * Shortcut for SQL with no placeholders.
	 */
	protected ResultSet executeSelect(Connection conn, PreparedStatement prepStmnt, boolean isDebug) throws SQLException {
		return executeSelect(conn, prepStmnt, null, isDebug);
	}
	
	/**
	 * Closes statement, then result set, then connection; each null is skipped, so callers can
	 * pass resources that were never created.
	 */
	protected void closeDB(Connection conn, ResultSet resultSet, PreparedStatement prepStmnt){
		try {
			if (prepStmnt != null)
				prepStmnt.close();
			if (resultSet != null)
				resultSet.close();
			if (conn != null)
				conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Looks up the SQL text stored under qryName in the TPSQL bundle; the TP helpers below use
	 * this, the others use getQueryStatement.
	 */
	protected String getTPQueryStatement(String qryName) {
		return StringUtil.getResourceBundleValue(qryName, "com.drabezo.property.TPSQL");
	}
	
	/**
	 * Same lookup against a different bundle, used by getDTO, getDTOList, the code helpers and
	 * getLast.
	 */
	protected String getQueryStatement(String qryName) {
		return StringUtil.getResourceBundleValue(qryName, "com.laponhcet.property.SQL");
	}
	
	/**
	 * Reads by name first: SQL NULL returns "" at once, and an unknown column throws inside
	 * getString, ends up as the printed error and also gives "". A present column is then matched
	 * against name or label case-insensitively before it is read again.
	 */
	protected String getDBValStr(ResultSet resultSet, String columnName){
		try {
			if(resultSet.getString(columnName)==null){
				return "";
			}
			
			for (int i = 0; i < resultSet.getMetaData().getColumnCount(); i++){
				if (resultSet.getMetaData().getColumnName(i + 1).equalsIgnoreCase(columnName)||
					resultSet.getMetaData().getColumnLabel(i + 1).equalsIgnoreCase(columnName)){
					return resultSet.getString(columnName);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * Untyped read for callers that cast the result to String, Integer, Boolean, Double, Date or
	 * Timestamp. Driver types are brought to those (DATETIME as LocalDateTime becomes Timestamp,
	 * Long/BigInteger become Integer, BigDecimal/Float become Double). SQL NULL gives the typed
	 * helpers' default for its column type ("", 0, 0.0, false, null for dates); a missing column
	 * gives "".
	 */
	protected Object getDBVal(ResultSet resultSet, String columnName){
		try {
			// JDBC columns are 1-based, hence i + 1; the first column whose name or label matches
			// case-insensitively wins.
			for (int i = 0; i < resultSet.getMetaData().getColumnCount(); i++){
				if (resultSet.getMetaData().getColumnName(i + 1).equalsIgnoreCase(columnName)||
					resultSet.getMetaData().getColumnLabel(i + 1).equalsIgnoreCase(columnName)){
					Object val = resultSet.getObject(i + 1);
					// The default follows the declared column type, so a NULL INTEGER gives
					// Integer 0 while a NULL VARCHAR falls to the default branch and gives "".
					if (val == null) {
						switch (resultSet.getMetaData().getColumnType(i + 1)) {
							case Types.BIT: case Types.BOOLEAN: return false;
							case Types.TINYINT: case Types.SMALLINT: case Types.INTEGER: case Types.BIGINT: return 0;
							case Types.REAL: case Types.FLOAT: case Types.DOUBLE: case Types.DECIMAL: case Types.NUMERIC: return 0.0;
							case Types.DATE: case Types.TIME: case Types.TIMESTAMP: return null;
							default: return "";
						}
					}
					if (val instanceof LocalDateTime) return Timestamp.valueOf((LocalDateTime) val);
					// intValue keeps only the low 32 bits, so a BIGINT of 5000000000 comes back as
					// 705032704.
					if (val instanceof Long || val instanceof BigInteger) return ((Number) val).intValue();
					// A BigDecimal 12.50 becomes the double 12.5; a Float widens with its own
					// rounding, so 0.1f gives 0.10000000149011612.
					if (val instanceof BigDecimal || val instanceof Float) return ((Number) val).doubleValue();
					return val;
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Reached when no column matches, or after a metadata error has been printed.
		return "";
	}
	
	/**
	 * Same name-or-label check as getDBVal, then reads by name. getInt yields 0 for SQL NULL, and
	 * an unmatched column also gives 0, so the two cases cannot be told apart from the result.
	 */
	protected int getDBValInt(ResultSet resultSet, String columnName){
		try {
			for (int i = 0; i < resultSet.getMetaData().getColumnCount(); i++){
				if (resultSet.getMetaData().getColumnName(i + 1).equalsIgnoreCase(columnName)||
					resultSet.getMetaData().getColumnLabel(i + 1).equalsIgnoreCase(columnName)){
					return resultSet.getInt(columnName);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * As getDBValInt but for doubles; NULL, a missing column and an error all give 0.0.
	 */
	protected double getDBValDouble(ResultSet resultSet, String columnName){
		try {
			for (int i = 0; i < resultSet.getMetaData().getColumnCount(); i++){
				if (resultSet.getMetaData().getColumnName(i + 1).equalsIgnoreCase(columnName)||
					resultSet.getMetaData().getColumnLabel(i + 1).equalsIgnoreCase(columnName)){
					return resultSet.getDouble(columnName);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0.0;
	}
	
	/**
	 * NULL, a missing column and an error all give false.
	 */
	protected boolean getDBValBoolean(ResultSet resultSet, String columnName){
		try {
			for (int i = 0; i < resultSet.getMetaData().getColumnCount(); i++){
				if (resultSet.getMetaData().getColumnName(i + 1).equalsIgnoreCase(columnName)||
					resultSet.getMetaData().getColumnLabel(i + 1).equalsIgnoreCase(columnName)){
					return resultSet.getBoolean(columnName);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Returns null for SQL NULL, a missing column or a metadata error alike.
	 */
	protected Date getDBValDate(ResultSet resultSet, String columnName){
		try {
			for (int i = 0; i < resultSet.getMetaData().getColumnCount(); i++){
				if (resultSet.getMetaData().getColumnName(i + 1).equalsIgnoreCase(columnName)||
					resultSet.getMetaData().getColumnLabel(i + 1).equalsIgnoreCase(columnName)){
					return resultSet.getDate(columnName);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Returns null for SQL NULL, a missing column or an error; otherwise the driver's Timestamp
	 * for the column.
	 */
	protected Timestamp getDBValTimestamp(ResultSet resultSet, String columnName){
		try {
			for (int i = 0; i < resultSet.getMetaData().getColumnCount(); i++){
				if (resultSet.getMetaData().getColumnName(i + 1).equalsIgnoreCase(columnName)||
					resultSet.getMetaData().getColumnLabel(i + 1).equalsIgnoreCase(columnName)){
					return resultSet.getTimestamp(columnName);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Returns null for SQL NULL, a missing column or an error; otherwise the driver's Time for the
	 * column.
	 */
	protected Time getDBValTime(ResultSet resultSet, String columnName){
		try {
			for (int i = 0; i < resultSet.getMetaData().getColumnCount(); i++){
				if (resultSet.getMetaData().getColumnName(i + 1).equalsIgnoreCase(columnName)||
					resultSet.getMetaData().getColumnLabel(i + 1).equalsIgnoreCase(columnName)){
					return resultSet.getTime(columnName);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Runs every statement in list order in one pass and commits only if all report a nonzero
	 * count. The returned ActionResponse carries the generated keys and, on failure, TYPE_FAIL
	 * messages. conn and every statement are closed before return, so callers must not reuse them.
	 */
	protected ActionResponse executeIUD(Connection conn, List<PreparedStatement> prepStmntList, boolean isDebug){
		// Local instance used only for closing; it shadows the field of the same name.
		DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		ActionResponse actionResponse = new ActionResponse();
		boolean isSuccess = true;
				
		int numOfReTry = 0;
		boolean retry = false;
		do{
			retry = false;
			// Each pass starts from a fresh response, so keys and messages from a failed pass do
			// not carry into the retry.
			actionResponse = new ActionResponse();
			isSuccess = true;
			try {
				for(PreparedStatement prepStmnt: prepStmntList){
					if (isDebug) 
						System.out.println(prepStmnt);
					
					// An update count of 0, or a statement that could not be prepared (queued as
					// null), is treated as a failure. The loop stops at that statement, and the
					// later branch rolls back everything already run in this pass.
					if(prepStmnt == null || prepStmnt.executeUpdate() == 0){
						isSuccess = false;
						actionResponse.constructMessage("TYPE_FAIL", new String[]{"One of the prepared statement execute 0"});
						break;
					}
					else{
						// Keys from every statement in the list go to setGeneratedKeys, once per
						// returned key row, as the BigDecimal's string form.
						// Without RETURN_GENERATED_KEYS the driver throws here: no keys to read.
						ResultSet rs;
						try { rs = prepStmnt.getGeneratedKeys(); } catch (SQLException e) { continue; }
				        while (rs.next()){ 
				            BigDecimal idColVar = rs.getBigDecimal(1);
				            actionResponse.setGeneratedKeys(String.valueOf(idColVar));
				        }
					}
				}
				// Reached only when the loop finished or broke on a zero count; in the second case
				// a further TYPE_FAIL message is built after the rollback.
				if(isSuccess)
					conn.commit();
				else{
					conn.rollback();	
					actionResponse.constructMessage("TYPE_FAIL", new String[]{"Rollback due to some data problem"});
				}
			} catch (SQLException e) {
				// The failed pass is rolled back. At most two more passes follow the first, so
				// three in all, each running the same statements on their own connection.
				rollback(conn);
				if(numOfReTry<2){
					numOfReTry++;
					retry = true;
				}
				else{
					retry = false;
				}
				isSuccess = false;
				actionResponse.constructMessage("TYPE_FAIL", new String[]{e.getMessage()});
				e.printStackTrace();
			} finally{
				// Statements and connection stay open while another pass follows.
				if(!retry){
					for(PreparedStatement prepStmnt: prepStmntList){
						daoConnector.close(prepStmnt);
					}
					daoConnector.close(conn);
				}
			}
		}while(retry);
		
		return actionResponse;
	}
	
	/**
	 * Swallows rollback errors, so the retry counting in executeIUD still runs after a failed
	 * rollback.
	 */
	private void rollback(Connection conn) {
		try {
			conn.rollback();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Shortcut with debug echo off.
	 */
	protected ActionResponse executeIUD(Connection conn, List<PreparedStatement> prepStmntList){
		return executeIUD(conn, prepStmntList, false);
	}
	
   // Use when you don't need prefix
   protected String getNextCode(DTOBase lastObj, String startingCode){
	   // With no last object the starting code is returned unchanged. Otherwise the last code is
	   // parsed as an int and incremented: last "0041" with startingCode "0001" gives 42, passed
	   // to getPadded with width 4 and fill "0". A code that is not a plain integer throws
	   // NumberFormatException to the caller.
	   String code = startingCode;
	   if(lastObj!=null){
		   int nextNum = Integer.parseInt(lastObj.getCode()) + 1;
		   code = StringUtil.getPadded(String.valueOf(nextNum), startingCode.length(), "0", true);				
	   }				
	   return code;
   }

   // Use when you have prefix
   protected String getNextCode(DTOBase lastObj, String prefix, String startingCode){
	   // The prefix is added after padding, and lastObj's code is parsed whole, so it must hold
	   // only the digits without the prefix. With prefix "INV", startingCode "001" and no last
	   // object, the result is "INV001".
	   String code = prefix + startingCode;
	   if(lastObj!=null){
		   int nextNum = Integer.parseInt(lastObj.getCode()) + 1;
		   code = prefix + StringUtil.getPadded(String.valueOf(nextNum), startingCode.length(), "0", true);
	   }				
	   return code;
   }	
	
   /**
    * Returns the first row mapped by rsToObj, or null when the query returns no rows or still
    * fails after executeSelect's three attempts. The connection, statement and result set are
    * closed in every case.
    */
   protected DTOBase getTPDTO(String qryName){
	   	DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		DTOBase dto = null;
		
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryName));
			resultSet = executeSelect(conn, prepStmnt, null, false);
			
			if (resultSet.next()) {
				dto = rsToObj(resultSet);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeDB(conn, resultSet, prepStmnt);
		}
		
		return dto;
   } 
	
   /**
    * Same as the one-argument form, with the debug echo chosen by the caller.
    */
   protected DTOBase getTPDTO(String qryName, boolean isDebug){
	   	DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		DTOBase dto = null;
		
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryName));
			resultSet = executeSelect(conn, prepStmnt, null, isDebug);
			
			if (resultSet.next()) {
				dto = rsToObj(resultSet);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeDB(conn, resultSet, prepStmnt);
		}
		
		return dto;
   } 
   
   /**
    * Wraps param in a one-element list so it binds to placeholder 1; a null param still takes that
    * slot.
    */
   protected DTOBase getTPDTO(String qryName, Object param){
	   	DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		DTOBase dto = null;
		List<Object> paramList = new ArrayList<Object>();
		paramList.add(param);
		
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryName));
			resultSet = executeSelect(conn, prepStmnt, paramList, false);
			
			if (resultSet.next()) {
				dto = rsToObj(resultSet);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeDB(conn, resultSet, prepStmnt);
		}
		
		return dto;
   }
   
   /**
    * Single-parameter form with the debug echo chosen by the caller.
    */
   protected DTOBase getTPDTO(String qryName, Object param, boolean isDebug){
	   	DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		DTOBase dto = null;
		List<Object> paramList = new ArrayList<Object>();
		paramList.add(param);
		
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryName));
			resultSet = executeSelect(conn, prepStmnt, paramList, isDebug);
			
			if (resultSet.next()) {
				dto = rsToObj(resultSet);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeDB(conn, resultSet, prepStmnt);
		}
		
		return dto;
   }  

   /**
    * paramList binds in order to placeholders 1..n; a null list binds nothing.
    */
   protected DTOBase getTPDTO(String qryName, List<Object> paramList){
   	DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
	Connection conn = daoConnector.getConnection();
	ResultSet resultSet = null;
	PreparedStatement prepStmnt = null;
	DTOBase dto = null;
	
	try {
		prepStmnt = conn.prepareStatement(getTPQueryStatement(qryName));
		resultSet = executeSelect(conn, prepStmnt, paramList, false);
		
		if (resultSet.next()) {
			dto = rsToObj(resultSet);
		}
	} catch (SQLException e) {
		e.printStackTrace();
	} finally {
		closeDB(conn, resultSet, prepStmnt);
	}
	
	return dto;
   }
   
   /**
    * List-parameter form with the debug echo chosen by the caller.
    */
   protected DTOBase getTPDTO(String qryName, List<Object> paramList, boolean isDebug){
   	DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
	Connection conn = daoConnector.getConnection();
	ResultSet resultSet = null;
	PreparedStatement prepStmnt = null;
	DTOBase dto = null;
	
	try {
		prepStmnt = conn.prepareStatement(getTPQueryStatement(qryName));
		resultSet = executeSelect(conn, prepStmnt, paramList, isDebug);
		
		if (resultSet.next()) {
			dto = rsToObj(resultSet);
		}
	} catch (SQLException e) {
		e.printStackTrace();
	} finally {
		closeDB(conn, resultSet, prepStmnt);
	}
	
	return dto;
   }

   /**
    * Collects every row through rsToObj in result order. The list is never null: with no rows it
    * is empty, and if reading fails partway the rows read so far are returned.
    */
   protected List<DTOBase> getTPDTOList(String qryName){
	   	DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		List<DTOBase> list = new ArrayList<DTOBase>();
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryName));
			resultSet = executeSelect(conn, prepStmnt, null, false);
			while (resultSet.next()) {
				list.add(rsToObj(resultSet));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeDB(conn, resultSet, prepStmnt);
		}
		return list;
   }
   
   /**
    * No-parameter list read with the debug echo chosen by the caller.
    */
   protected List<DTOBase> getTPDTOList(String qryName, boolean isDebug){
	   	DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		List<DTOBase> list = new ArrayList<DTOBase>();
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryName));
			resultSet = executeSelect(conn, prepStmnt, null, isDebug);
			while (resultSet.next()) {
				list.add(rsToObj(resultSet));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeDB(conn, resultSet, prepStmnt);
		}
		return list;
   }  
   
   /**
    * The single param binds to placeholder 1.
    */
   protected List<DTOBase> getTPDTOList(String qryName, Object param){
	   	DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		List<DTOBase> list = new ArrayList<DTOBase>();
		List<Object> paramList = new ArrayList<Object>();
		paramList.add(param);
		
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryName));
			resultSet = executeSelect(conn, prepStmnt, paramList, false);
			while (resultSet.next()) {
				list.add(rsToObj(resultSet));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeDB(conn, resultSet, prepStmnt);
		}
		return list;
   }
   
   /**
    * Single-parameter list read with debug echo.
    */
   protected List<DTOBase> getTPDTOList(String qryName, Object param, boolean isDebug){
	   	DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		List<DTOBase> list = new ArrayList<DTOBase>();
		List<Object> paramList = new ArrayList<Object>();
		paramList.add(param);
		
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryName));
			resultSet = executeSelect(conn, prepStmnt, paramList, isDebug);
			while (resultSet.next()) {
				list.add(rsToObj(resultSet));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeDB(conn, resultSet, prepStmnt);
		}
		return list;
   }
   
   /**
    * paramList binds in order; a null list binds nothing.
    */
   protected List<DTOBase> getTPDTOList(String qryName, List<Object> paramList){
	   	DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		List<DTOBase> list = new ArrayList<DTOBase>();
		
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryName));
			resultSet = executeSelect(conn, prepStmnt, paramList, false);
			while (resultSet.next()) {
				list.add(rsToObj(resultSet));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeDB(conn, resultSet, prepStmnt);
		}
		return list;
   }
   
   /**
    * List-parameter list read with debug echo.
    */
   protected List<DTOBase> getTPDTOList(String qryName, List<Object> paramList, boolean isDebug){
	   	DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		List<DTOBase> list = new ArrayList<DTOBase>();
		
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryName));
			resultSet = executeSelect(conn, prepStmnt, paramList, isDebug);
			while (resultSet.next()) {
				list.add(rsToObj(resultSet));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeDB(conn, resultSet, prepStmnt);
		}
		return list;
   }
   
   /**
    * Mirror of getTPDTO, reading the SQL from the bundle behind getQueryStatement.
    */
   protected DTOBase getDTO(String qryName){
	   	DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		DTOBase dto = null;
		
		try {
			prepStmnt = conn.prepareStatement(getQueryStatement(qryName));
			resultSet = executeSelect(conn, prepStmnt, null, false);
			
			if (resultSet.next()) {
				dto = rsToObj(resultSet);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeDB(conn, resultSet, prepStmnt);
		}
		
		return dto;
   } 
	
   /**
    * As getDTO(qryName), with the debug echo chosen by the caller.
    */
   protected DTOBase getDTO(String qryName, boolean isDebug){
	   	DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		DTOBase dto = null;
		
		try {
			prepStmnt = conn.prepareStatement(getQueryStatement(qryName));
			resultSet = executeSelect(conn, prepStmnt, null, isDebug);
			
			if (resultSet.next()) {
				dto = rsToObj(resultSet);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeDB(conn, resultSet, prepStmnt);
		}
		
		return dto;
   } 
   
   /**
    * param is wrapped so it binds to placeholder 1.
    */
   protected DTOBase getDTO(String qryName, Object param){
	   	DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		DTOBase dto = null;
		List<Object> paramList = new ArrayList<Object>();
		paramList.add(param);
		
		try {
			prepStmnt = conn.prepareStatement(getQueryStatement(qryName));
			resultSet = executeSelect(conn, prepStmnt, paramList, false);
			
			if (resultSet.next()) {
				dto = rsToObj(resultSet);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeDB(conn, resultSet, prepStmnt);
		}
		
		return dto;
   }
   
   /**
    * Single-parameter form with debug echo.
    */
   protected DTOBase getDTO(String qryName, Object param, boolean isDebug){
	   	DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		DTOBase dto = null;
		List<Object> paramList = new ArrayList<Object>();
		paramList.add(param);
		
		try {
			prepStmnt = conn.prepareStatement(getQueryStatement(qryName));
			resultSet = executeSelect(conn, prepStmnt, paramList, isDebug);
			
			if (resultSet.next()) {
				dto = rsToObj(resultSet);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeDB(conn, resultSet, prepStmnt);
		}
		
		return dto;
   }  

   /**
    * paramList binds to placeholders 1..n in list order.
    */
   protected DTOBase getDTO(String qryName, List<Object> paramList){
   	DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
	Connection conn = daoConnector.getConnection();
	ResultSet resultSet = null;
	PreparedStatement prepStmnt = null;
	DTOBase dto = null;
	
	try {
		prepStmnt = conn.prepareStatement(getQueryStatement(qryName));
		resultSet = executeSelect(conn, prepStmnt, paramList, false);
		
		if (resultSet.next()) {
			dto = rsToObj(resultSet);
		}
	} catch (SQLException e) {
		e.printStackTrace();
	} finally {
		closeDB(conn, resultSet, prepStmnt);
	}
	
	return dto;
   }
   
   /**
    * List-parameter form with debug echo.
    */
   protected DTOBase getDTO(String qryName, List<Object> paramList, boolean isDebug){
   	DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
	Connection conn = daoConnector.getConnection();
	ResultSet resultSet = null;
	PreparedStatement prepStmnt = null;
	DTOBase dto = null;
	
	try {
		prepStmnt = conn.prepareStatement(getQueryStatement(qryName));
		resultSet = executeSelect(conn, prepStmnt, paramList, isDebug);
		
		if (resultSet.next()) {
			dto = rsToObj(resultSet);
		}
	} catch (SQLException e) {
		e.printStackTrace();
	} finally {
		closeDB(conn, resultSet, prepStmnt);
	}
	
	return dto;
   }

   /**
    * Mirror of getTPDTOList over the getQueryStatement bundle; it returns an empty list when there
    * are no rows or on failure.
    */
   protected List<DTOBase> getDTOList(String qryName){
	   	DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		List<DTOBase> list = new ArrayList<DTOBase>();
		try {
			prepStmnt = conn.prepareStatement(getQueryStatement(qryName));
			resultSet = executeSelect(conn, prepStmnt, null, false);
			while (resultSet.next()) {
				list.add(rsToObj(resultSet));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeDB(conn, resultSet, prepStmnt);
		}
		return list;
   }
   
   /**
    * Runs qry exactly as given, with no bundle lookup and no parameters, so any values must
    * already be in the text.
    */
   protected DTOBase getDTODirectQry(String qry){
	   	DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		DTOBase dto = null;
		
		try {
			prepStmnt = conn.prepareStatement(qry);
			resultSet = executeSelect(conn, prepStmnt, null, false);
			
			if (resultSet.next()) {
				dto = rsToObj(resultSet);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeDB(conn, resultSet, prepStmnt);
		}
		
		return dto;
   } 
   
   /**
    * Every row of the literal query qry, mapped through rsToObj; empty rather than null on no rows
    * or failure.
    */
   protected List<DTOBase> getDTOListDirectQry(String qry){
	   	DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		List<DTOBase> list = new ArrayList<DTOBase>();
		try {
			prepStmnt = conn.prepareStatement(qry);
			resultSet = executeSelect(conn, prepStmnt, null, false);
			while (resultSet.next()) {
				list.add(rsToObj(resultSet));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeDB(conn, resultSet, prepStmnt);
		}
		return list;
   }  
   
   /**
    * No-parameter list read with debug echo.
    */
   protected List<DTOBase> getDTOList(String qryName, boolean isDebug){
	   	DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		List<DTOBase> list = new ArrayList<DTOBase>();
		try {
			prepStmnt = conn.prepareStatement(getQueryStatement(qryName));
			resultSet = executeSelect(conn, prepStmnt, null, isDebug);
			while (resultSet.next()) {
				list.add(rsToObj(resultSet));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeDB(conn, resultSet, prepStmnt);
		}
		return list;
   }  
   
   /**
    * The single param binds to placeholder 1.
    */
   protected List<DTOBase> getDTOList(String qryName, Object param){
	   	DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		List<DTOBase> list = new ArrayList<DTOBase>();
		List<Object> paramList = new ArrayList<Object>();
		paramList.add(param);
		
		try {
			prepStmnt = conn.prepareStatement(getQueryStatement(qryName));
			resultSet = executeSelect(conn, prepStmnt, paramList, false);
			while (resultSet.next()) {
				list.add(rsToObj(resultSet));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeDB(conn, resultSet, prepStmnt);
		}
		return list;
   }
   
   /**
    * Single-parameter list read with debug echo.
    */
   protected List<DTOBase> getDTOList(String qryName, Object param, boolean isDebug){
	   	DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		List<DTOBase> list = new ArrayList<DTOBase>();
		List<Object> paramList = new ArrayList<Object>();
		paramList.add(param);
		
		try {
			prepStmnt = conn.prepareStatement(getQueryStatement(qryName));
			resultSet = executeSelect(conn, prepStmnt, paramList, isDebug);
			while (resultSet.next()) {
				list.add(rsToObj(resultSet));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeDB(conn, resultSet, prepStmnt);
		}
		return list;
   }  
   
   /**
    * qry is used as given; its single placeholder receives param.
    */
   protected List<DTOBase> getDTOListDirectQry(String qry, Object param){
	   	DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		List<DTOBase> list = new ArrayList<DTOBase>();
		List<Object> paramList = new ArrayList<Object>();
		paramList.add(param);
		
		try {
			prepStmnt = conn.prepareStatement(qry);
			resultSet = executeSelect(conn, prepStmnt, paramList, false);
			while (resultSet.next()) {
				list.add(rsToObj(resultSet));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeDB(conn, resultSet, prepStmnt);
		}
		return list;
   }
   
   /**
    * As above, with the debug echo chosen by the caller.
    */
   protected List<DTOBase> getDTOListDirectQry(String qry, Object param, boolean isDebug){
	   	DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		List<DTOBase> list = new ArrayList<DTOBase>();
		List<Object> paramList = new ArrayList<Object>();
		paramList.add(param);
		
		try {
			prepStmnt = conn.prepareStatement(qry);
			resultSet = executeSelect(conn, prepStmnt, paramList, isDebug);
			while (resultSet.next()) {
				list.add(rsToObj(resultSet));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeDB(conn, resultSet, prepStmnt);
		}
		return list;
   }  
   
   /**
    * qry is used as given, with paramList bound in order to its placeholders.
    */
   protected List<DTOBase> getDTOListDirectQry(String qry, List<Object> paramList){
	   	DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		List<DTOBase> list = new ArrayList<DTOBase>();

		try {
			prepStmnt = conn.prepareStatement(qry);
			resultSet = executeSelect(conn, prepStmnt, paramList, false);
			while (resultSet.next()) {
				list.add(rsToObj(resultSet));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeDB(conn, resultSet, prepStmnt);
		}
		return list;
   }
   
   /**
    * As above, with debug echo.
    */
   protected List<DTOBase> getDTOListDirectQry(String qry, List<Object> paramList, boolean isDebug){
	   	DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		List<DTOBase> list = new ArrayList<DTOBase>();

		try {
			prepStmnt = conn.prepareStatement(qry);
			resultSet = executeSelect(conn, prepStmnt, paramList, isDebug);
			while (resultSet.next()) {
				list.add(rsToObj(resultSet));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeDB(conn, resultSet, prepStmnt);
		}
		return list;
   }
   
   /**
    * Bundle SQL with paramList bound in order; a null list binds nothing.
    */
   protected List<DTOBase> getDTOList(String qryName, List<Object> paramList){
	   	DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		List<DTOBase> list = new ArrayList<DTOBase>();

		try {
			prepStmnt = conn.prepareStatement(getQueryStatement(qryName));
			resultSet = executeSelect(conn, prepStmnt, paramList, false);
			while (resultSet.next()) {
				list.add(rsToObj(resultSet));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeDB(conn, resultSet, prepStmnt);
		}
		return list;
   }
   
   /**
    * As above, with debug echo.
    */
   protected List<DTOBase> getDTOList(String qryName, List<Object> paramList, boolean isDebug){
	   	DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		List<DTOBase> list = new ArrayList<DTOBase>();

		try {
			prepStmnt = conn.prepareStatement(getQueryStatement(qryName));
			resultSet = executeSelect(conn, prepStmnt, paramList, isDebug);
			while (resultSet.next()) {
				list.add(rsToObj(resultSet));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeDB(conn, resultSet, prepStmnt);
		}
		return list;
   }
   
   /**
    * Prints to standard output the Java source of an rsToObj body for tableName: a constructor
    * line, one setter line per entry of objDataList, then setDisplayText and return lines. Nothing
    * is returned, and the connection it takes is not closed here.
    */
   protected static void getRSToObjStr(String tableName, String dtoName, String objName
   , String[] objDataList) {
		DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection connection = daoConnector.getConnection();
		try {
		   	ResultSet columns;
			// The i-th entry of objDataList is paired with the i-th column the metadata returns,
			// so the array must follow that order. A longer array runs past the last column,
			// getString throws, and the printed output stops at that point.
			columns = connection.getMetaData().getColumns(null,null, tableName, null);
			System.out.println(dtoName +" "+objName+" = new "+dtoName+"();");
			for(int i=0; i < objDataList.length; i++){
				columns.next();
				// Each setter line casts getDBVal to the type from getJavaDataType. For a VARCHAR
				// column the cast is (String); an unmapped type prints an empty cast "()".
				System.out.println(objName+".set"+StringUtil.getProper(objDataList[i])+"((" +
						getJavaDataType(columns.getString("TYPE_NAME"))+") getDBVal(resultSet, \""+
						columns.getString("COLUMN_NAME")+ "\"));");
			}
			System.out.println(objName+".setDisplayText();");
			System.out.println("return "+objName+";");
		} catch (SQLException e) {
			e.printStackTrace();
		}
   }
   
   /**
    * Exact, case-sensitive match on the driver's TYPE_NAME. Only INT and VARCHAR map, to int and
    * String; anything else, including "int" in lower case, gives "".
    */
   private static String getJavaDataType(String dbDataType){
	   String javaDataType = "";
	   if(dbDataType.contentEquals("INT")){
		   javaDataType = "int";
	   }
	   else if(dbDataType.contentEquals("VARCHAR")){
		   javaDataType = "String";
	   }
	   return javaDataType;
   }
   
   /**
    * Prints a statement-binding snippet: a cast line, a prepare call on the bundle key, one set
    * call per field, then an add to prepStmntList. objDataTypeList[i] names the setter suffix, so
    * "String" at i = 0 prints prepStmnt.setString(1, ...). It must be at least as long as
    * objDataList.
    */
   protected static void getPrepStmtStr(String dtoName, String objName, String qryName
   , String[] objDataList, String[] objDataTypeList) {
		System.out.println(dtoName +" "+objName+" = ("+dtoName+") obj;");
		System.out.println("PreparedStatement prepStmnt = null;");
		System.out.println("try {");
		System.out.println("\tprepStmnt = conn.prepareStatement(getQueryStatement("+qryName+"));");
		// Positions are printed from 1, matching JDBC placeholder numbering; the getter name is
		// built from getProper applied to the field entry.
		for(int i=0; i < objDataList.length; i++){
			System.out.println("\tprepStmnt.set"+objDataTypeList[i]+"("+(String.valueOf(i+1))+", "+objName+ ".get"+StringUtil.getProper(objDataList[i])+"());");
		}
      System.out.println("} catch (SQLException e) {");
      System.out.println("\te.printStackTrace();");
      System.out.println("}");
      System.out.println("prepStmntList.add(prepStmnt);");
   }
   
   /**
    * Reads only the code column of whichever row the query returns first into a bare DTOBase,
    * bypassing rsToObj. It returns null when there are no rows or the query fails, and a NULL code
    * comes back as "" through getDBValStr.
    */
   protected DTOBase getLast(String qryName){
		DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		DTOBase dto = null;
		
		try {
			prepStmnt = conn.prepareStatement(getQueryStatement(qryName));
			resultSet = executeSelect(conn, prepStmnt, null, false);
			
			if (resultSet.next()) {
				dto = new DTOBase();
				dto.setCode(getDBValStr(resultSet, "code"));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeDB(conn, resultSet, prepStmnt);
		}
		return dto;
   }
   
   /**
    * With no row the code is "1" padded to codeLength; otherwise it is the stored code plus one,
    * so last "00099" with codeLength 5 gives 100, passed to getPadded with width 5. A stored NULL
    * ("" here) or non-digit code throws NumberFormatException, which this method does not catch.
    */
   protected String getGeneratedCode(String qryName, int codeLength){
		DTOBase dto = getLast(qryName);
		String code = StringUtil.getPadded("1", codeLength, "0", true);
		if(dto!=null){
			int nextNum = Integer.parseInt(dto.getCode()) + 1;
			code = StringUtil.getPadded(String.valueOf(nextNum), codeLength, "0", true);				
		}				
		return code;
   }
   
   /**
    * Same as getLast, with the SQL taken from the TPSQL bundle.
    */
   protected DTOBase getTPLast(String qryName){
		DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		DTOBase dto = null;
		
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryName));
			resultSet = executeSelect(conn, prepStmnt, null, false);
			
			if (resultSet.next()) {
				dto = new DTOBase();
				dto.setCode(getDBValStr(resultSet, "code"));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeDB(conn, resultSet, prepStmnt);
		}
		return dto;
   }
   
   /**
    * Same derivation as getGeneratedCode, reading the last code through getTPLast.
    */
   protected String getTPGeneratedCode(String qryName, int codeLength){
		DTOBase dto = getTPLast(qryName);
		String code = StringUtil.getPadded("1", codeLength, "0", true);
		if(dto!=null){
			int nextNum = Integer.parseInt(dto.getCode()) + 1;
			code = StringUtil.getPadded(String.valueOf(nextNum), codeLength, "0", true);				
		}				
		return code;
   }
	
	/**
	 * Splitting "a~" on "~" prints only "a", since String.split drops trailing empty strings; this
	 * touches no database.
	 */
	public static void main(String ags[]) {	
		String arr = "a~";
		String[] strArr = arr.split("~");
		for(int i=0; i < strArr.length; i++){
			System.out.println(strArr[i]);
		}
	}
	
	/* End of Data Access Method */
}
