/*
 * Wraps one lazily opened JDBC connection for a named database, obtained from DBConnection the
 * first time any method needs it. executeUpdate and execute close the connection when they finish.
 * executeQuery, createStatement and getPstmt leave it open so the caller can use the result, and
 * the caller must then call close. Failures are printed to standard output and reported as a null
 * or -1 return.
 */
package org.pelvitro.dbconn;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import org.pelvitro.util.FDate;

public class Sql {
	
	/**
	 * Shared by every method. Null means no connection is open, and close resets it so the next
	 * call reconnects.
	 */
	private Connection conn = null;
	private Statement stmt = null;
	private String DBName=null;
	private final static boolean DEBUG = false;
	
	private long createTime = -1;
	private List<String> sqlStrList = null;
	private void addLog(String sqlStr){
		if(sqlStrList.isEmpty())
			createTime = FDate.getNow();
		sqlStrList.add(sqlStr);
	}
	public Sql(String DBName){
		this.DBName=DBName;
		
	}
	public Connection getConnection(){
		if(conn==null)
			conn = new DBConnection().getConnection(DBName);
		return conn;
	}
	/**
	 * Opens a connection only to test it, and closes it in every case, so a true result leaves
	 * nothing open.
	 */
	public boolean isUsable(){
		boolean returnRs= false;
		try {
			if(conn==null)
				conn = new DBConnection().getConnection(DBName);
			returnRs=conn!=null;
		}finally{
			close();
		}
		
		return returnRs;
	}
	public Statement createStatement(){
		if(conn==null)
			conn = new DBConnection().getConnection(DBName);
		try {
			return conn.createStatement();
		} catch (SQLException e) {
			// On failure the connection is closed and null is returned, so callers must check for
			// null.
			close();
			System.out.println("Sql.createStatement():" + e.getMessage());
		}
		return null;
	}
	public PreparedStatement prepareStatement(String sqlStr){
		return getPstmt(sqlStr);
	}
	public PreparedStatement getPstmt(String sqlStr){
		if(conn==null)
			conn = new DBConnection().getConnection(DBName);
		try {
			return conn.prepareStatement(sqlStr);
		} catch (SQLException e) {
			close();
			System.out.println("Sql.getPstmt():" + e.getMessage()+" SQL:"+sqlStr);
		}
		return null;
	}
	/**
	 * The cached statement is reused across calls. Under JDBC, running a new query on the same
	 * Statement closes its previous ResultSet, so only the latest result stays readable.
	 */
	public ResultSet executeQuery(String sql) {
		if(conn==null)
			conn = new DBConnection().getConnection(DBName);
		try {
			if(stmt==null)
				stmt = conn.createStatement();
			return stmt.executeQuery(sql);
		} catch (SQLException e) {
			close();
			System.out.println("Sql.executeQuery():" + e.getMessage()+" SQL:"+sql);
		}
		return null;
	}
	/**
	 * Returns the affected row count, or -1 if the statement fails. The connection is closed even
	 * on success.
	 */
	public int executeUpdate(String sql){
		int num=-1;
		if(conn==null)
			conn = new DBConnection().getConnection(DBName);
		try {
			// The scroll type and concurrency settings only apply to result sets, and
			// executeUpdate returns none.
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			num=stmt.executeUpdate(sql);
		} catch (SQLException e) {
			System.out.println("Sql.executeUpdate():" + e.getMessage()+" SQL:"+sql);
		}finally{
			close();
		}
		return num;
	}
	public void execute(String sql){
		if(conn==null)
			conn = new DBConnection().getConnection(DBName);
		try {
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			stmt.execute(sql);
		} catch (SQLException e) {
			System.out.println("Sql.execute():" + e.getMessage()+" SQL:"+sql);
		}finally{
			close();
		}
	}
	/**
	 * Both fields are reset in finally, so even a failed close leaves the object ready to
	 * reconnect.
	 */
	public void close(){
		try {		
			if (conn != null)
				conn.close();
			if (stmt != null)
				stmt.close();
		} catch (SQLException e) {
			System.out.println("Sql.close():" + e.getMessage());
		}finally{
			conn=null;
			stmt=null;
		}
	}

}
