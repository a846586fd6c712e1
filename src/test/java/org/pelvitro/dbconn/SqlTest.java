/*
 * Checks the Sql wrapper on a database named "pelvitro": a table is created, two rows go in
 * through executeUpdate and a PreparedStatement, and both are read back in id order.
 */
package org.pelvitro.dbconn;

import static org.junit.Assert.*;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Test;

public class SqlTest {

	@Test
	public void createFillAndRead() throws Exception {
		Sql sql = new Sql("pelvitro");
		assertTrue(sql.isUsable());
		assertEquals(0, sql.executeUpdate("CREATE TABLE t1 (id INT PRIMARY KEY, name VARCHAR(20))"));
		assertEquals(1, sql.executeUpdate("INSERT INTO t1 VALUES (1, 'a')"));
		PreparedStatement ps = sql.prepareStatement("INSERT INTO t1 VALUES (?, ?)");
		ps.setInt(1, 2);
		ps.setString(2, "b");
		assertEquals(1, ps.executeUpdate());
		sql.close();
		ResultSet rs = sql.executeQuery("SELECT name FROM t1 ORDER BY id");
		assertTrue(rs.next());
		assertEquals("a", rs.getString(1));
		assertTrue(rs.next());
		assertEquals("b", rs.getString(1));
		assertFalse(rs.next());
		sql.close();
	}

	@Test
	public void errors() {
		// A failing statement is expected to return -1 rather than throw, and an unknown database
		// name to give an unusable Sql.
		assertEquals(-1, new Sql("pelvitro").executeUpdate("INSERT INTO nosuchtable VALUES (1)"));
		assertFalse(new Sql("nosuchdb").isUsable());
	}
}
