/*
 * Opens a JDBC connection for a named database, rereading url, user and password from the
 * classpath dbconn.properties on each call and returning null on any failure.
 */
package org.pelvitro.dbconn;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

//按名称取得数据库连接,配置在dbconn.properties: 名称.url, 名称.user, 名称.password
public class DBConnection {

	public Connection getConnection(String DBName) {
		try (InputStream in = DBConnection.class.getResourceAsStream("/dbconn.properties")) {
			Properties props = new Properties();
			props.load(in);
			String url = props.getProperty(DBName + ".url");
			// An unknown name is caught below like other errors, so callers get null rather than
			// an exception.
			if (url == null)
				throw new IllegalArgumentException("no database named " + DBName + " in dbconn.properties");
			return DriverManager.getConnection(url, props.getProperty(DBName + ".user"), props.getProperty(DBName + ".password"));
		} catch (Exception e) {
			System.out.println("DBConnection.getConnection():" + e.getMessage());
		}
		return null;
	}

}
