/*
 * Unit tests for the util helpers, each asserting expected outputs: input checks, cookies, date
 * keys, HTML filtering, number helpers, FProps and OrderedMap storage, URL parameters, XML
 * round-trip, request URL and client IP, and paging. Servlet objects are Mockito mocks, and the
 * XML file is written into a JUnit temporary folder.
 */
package org.pelvitro.util;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.mockito.ArgumentCaptor;

public class UtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void check() {
		assertTrue(Check.checkInt("12"));
		assertFalse(Check.checkInt("0"));
		assertFalse(Check.checkInt("a1"));
		// Four letters pass while three letters fail and a semicolon fails, so checkIdChar is
		// expected to check both length and allowed characters.
		assertTrue(Check.checkIdChar("abcd"));
		assertFalse(Check.checkIdChar("abc"));
		assertFalse(Check.checkIdChar("ab;cd"));
	}

	@Test
	public void cookies() {
		HttpServletRequest request = mock(HttpServletRequest.class);
		when(request.getCookies()).thenReturn(new Cookie[] { new Cookie("a", "1"), new Cookie("b", "2") });
		assertEquals("2", CookieUtil.getCookieValue(request, "b"));
		assertNull(CookieUtil.getCookieValue(request, "c"));
		HttpServletResponse response = mock(HttpServletResponse.class);
		CookieUtil.addCookie(response, "id", "v");
		CookieUtil.delCookie(response, "id");
		// Each helper calls response.addCookie once; the captor keeps both cookies in call order:
		// value "v", path "/" and a one-year max age, then max age 0 for the deletion.
		ArgumentCaptor<Cookie> c = ArgumentCaptor.forClass(Cookie.class);
		verify(response, times(2)).addCookie(c.capture());
		assertEquals("v", c.getAllValues().get(0).getValue());
		assertEquals("/", c.getAllValues().get(0).getPath());
		assertEquals(365 * 24 * 60 * 60, c.getAllValues().get(0).getMaxAge());
		assertEquals(0, c.getAllValues().get(1).getMaxAge());
	}

	@Test
	public void dates() {
		Calendar c = Calendar.getInstance();
		c.set(2026, Calendar.JANUARY, 5, 9, 7);
		long t = c.getTimeInMillis();
		assertEquals(20260105L, FDate.getDayKey(t));
		// An offset of -1 from January 2026 gives December 2025, so the month key crosses the year
		// boundary.
		assertEquals(202512L, FDate.getMonthKey(t, -1));
		assertEquals("2026-01-05 09:07", FDate.format_1a(FDate.getTimeMillis("2026-1-5-9-7")));
		assertEquals(-1, FDate.getTimeMillis("2026-1-5"));
		// A range from t to t plus two days yields the two following day keys joined by a comma;
		// the start day 20260105 is not included.
		assertEquals("20260106,20260107", FDate.key2sql(FDate.getRangeDayKey(t, t + 2 * FMath.DAY)));
		assertEquals("0042", FDate.zeroPadString("42", 4));
	}

	@Test
	public void filters() {
		assertEquals("costs $5", FFilter.htmlFilterV(FFilter.htmlFilter("costs $5")));
		// Expected mapping: < becomes &#60;, > becomes &#62;, a space becomes &nbsp; and a single
		// quote becomes &#39;.
		assertEquals("&#60;b&#62;a&nbsp;&#39;x&#39;", FFilter.htmlFilter("<b>a 'x'"));
		assertEquals("see <a target=_blank href =\"http://a.b/c\">http://a.b/c</a> now",
				FFilter.convertURL("see http://a.b/c now"));
		// A URL already inside an attribute value is left as it is, unlike the bare URL above,
		// which becomes a link.
		assertEquals("<img src=\"http://a.b/c\">", FFilter.convertURL("<img src=\"http://a.b/c\">"));
		assertTrue(FFilter.hasEstopTag("<SCRIPT>x</script>"));
		assertFalse(FFilter.hasEstopTag("plain"));
		assertEquals("a<br>b<br>c", FFilter.convertNewlines("a\r\nb\nc"));
	}

	@Test
	public void maths() {
		assertEquals(Integer.valueOf(7), FMath.parseInt("x", 7));
		assertFalse(FMath.isLong("1.5"));
		assertEquals("00000000000000000000000000000101", FMath.binaryInt(5));
		assertEquals(1.24, FMath.roundDouble(1.235, 2), 0);
		assertEquals("1分钟1秒", FMath.showTimeSecond(61000));
		// The width is value over total times the full width: 1 of 2 gives 50 of 100, and 3 of 2
		// is capped at 100.
		assertEquals(50, FMath.getBarWidth(1, 2, 100));
		assertEquals(100, FMath.getBarWidth(3, 2, 100));
		assertFalse(FMath.isBoolean("yes"));
		assertEquals(Boolean.TRUE, FMath.parseBoolean("TRUE", false));
		// The German default locale uses a comma as decimal separator; getDouble2 must still give
		// 1.23, and the finally block restores the locale for later tests.
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			assertEquals(1.23, FMath.getDouble2(1.234), 0);
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void propsAndMaps() {
		FProps p = new FProps();
		p.set("k", 5);
		p.set("名", "a=b");
		// The constructor parses store() output back, including a non-ASCII key and a value that
		// contains '='.
		FProps back = new FProps(p.store());
		assertEquals("5", back.get("k"));
		assertEquals("a=b", back.get("名"));
		List<FProps> list = FProps.getFPropsList(p.store() + p.store());
		assertEquals(2, list.size());
		assertEquals("5", list.get(1).get("k"));

		OrderedMap m = new OrderedMap();
		m.put("z", "1");
		m.put("a", "2");
		m.put("m", "3");
		m.remove("a");
		assertEquals(Arrays.asList("z", "m"), new ArrayList<Object>(m.keySet()));
		assertEquals(Arrays.asList("1", "3"), m.values());
		Map loaded = MapUtil.loadMap(MapUtil.toStore(m));
		assertEquals("1", loaded.get("z"));
		assertEquals(2, loaded.size());
		m.putAll(Collections.singletonMap("b", "4"));
		m.putIfAbsent("c", "5");
		assertEquals(Arrays.asList("z", "m", "b", "c"), new ArrayList<Object>(m.keySet()));
		assertTrue(new OrderedMap().values().isEmpty());
	}

	@Test
	public void urls() {
		FURL u = new FURL("http://h/p?x=1&y=2&x=3");
		assertEquals(Arrays.asList("x", "y", "x"), u.getNames());
		// With x repeated, getSetMap(true) keeps the last value 3 and getSetMap(false) keeps the
		// first value 1.
		assertEquals("3", u.getSetMap(true).get("x"));
		assertEquals("1", u.getSetMap(false).get("x"));
		assertEquals("http://h/p", new FURL("http://h/p").toSetString(true));
	}

	@Test
	public void xml() throws Exception {
		File f = tmp.newFile("a.xml");
		try (FileWriter w = new FileWriter(f)) {
			w.write("<root><item id=\"1\">text</item></root>");
		}
		org.w3c.dom.Document d = FXMLUtil.loadDocument(f.getPath());
		// The input has no whitespace between tags, so the root's first child is the item element
		// itself.
		assertEquals("1", d.getDocumentElement().getFirstChild().getAttributes().getNamedItem("id").getNodeValue());
		String s = FXMLUtil.getDocumentString(d);
		assertTrue(s, s.contains("<item id=\"1\">text</item>"));
	}

	@Test
	public void http() {
		HttpServletRequest request = mock(HttpServletRequest.class);
		when(request.getRequestURL()).thenReturn(new StringBuffer("http://site.org/a"));
		when(request.getQueryString()).thenReturn("q=1");
		when(request.getServerName()).thenReturn("site.org");
		when(request.getHeader("Referer")).thenReturn("http://site.org/b");
		HttpUtil h = new HttpUtil(request, null);
		assertEquals("http://site.org/a?q=1&", h.getURL().toString());
		assertTrue(h.atDomain());
		assertFalse(h.atDomain("other.org"));

		assertEquals(16909060L, IP.ip2long("1.2.3.4"));
		assertEquals(0, IP.ip2long("1.2.x.4"));
		assertEquals(0, IP.ip2long("1.2.3"));
		when(request.getRemoteAddr()).thenReturn("10.0.0.1");
		assertEquals("10.0.0.1", IP.getIP(request));
		when(request.getHeader("X-Forwarded-For")).thenReturn("10.0.0.2");
		assertEquals("10.0.0.2", IP.getIP(request));
	}

	@Test
	public void pages() {
		Page page = new Page();
		assertEquals(-1, page.getNowPage());
		page.setNowPage(3);
		page.setDesc(true);
		assertEquals(3, page.getNowPage());
		assertTrue(page.isDesc());

		PageBean b = new PageBean(10, 95, 30);
		// 95 items at 10 per page give 10 pages, and the requested page 30 is clamped to the last
		// page.
		assertEquals(10, b.get_lastPage());
		assertEquals(10, b.get_nowPage());
		b = new PageBean(10, 95, 2);
		// On page 2 of 10, the placeholders are expected to become "P" because a previous page
		// exists, the link to page 3, the page count 10 and the next page 3.
		b.set_templet(new String[] { "{a_previous_button}|{nextHref}|{totalPageNum}|{nextPage}", "P", "noP", "N", "noN",
				"F", "noF", "L", "noL" });
		assertEquals("P|?nowPageNum=10&toPage=3|10|3", b.toString());
		assertEquals(10, b.getBeginIndex());

		HttpServletRequest request = mock(HttpServletRequest.class);
		when(request.getParameter("toPage")).thenReturn("4");
		assertEquals(4, new PageBean(10, request).get_nowPage());
		when(request.getParameter("toPage")).thenReturn("x");
		assertEquals(1, new PageBean(10, request).get_nowPage());

		PageFen fen = new PageFen(1, 20);
		assertEquals(0, fen.getBeginIndex());
		// On page 1 the output links to page 2 but never to page 0.
		assertTrue(fen.toString().contains("href='?topage=2'"));
		assertFalse(fen.toString().contains("href='?topage=0'"));
	}
}
