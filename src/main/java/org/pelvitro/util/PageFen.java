/*
 * Renders a fixed HTML pager as one string. It contains an inline script accepting only digits,
 * the current page and optionally the page size, and a jump box and go image that navigate to
 * queryStr() plus the typed page. Previous and next image links follow. No total is held, so the
 * next link is always drawn. The page parameter name is fixed at "topage".
 */
package org.pelvitro.util;

/**
 * 功能：分页，数字模板式<br>
 * 如何调用:
 * queryStr方法是查询的语句，用在需要组合查询条件之后，在一个新的查询页面用它（其实不用也可以）<br>
 * 
 */
public class PageFen {
	/**
	 * 取得开始的索引
	 * 
	 * @param nowPage
	 * @param onePageNum
	 */
	public static final int getBeginIndex(int nowPage, int onePageNum) {
		// Page 2 at 10 per page gives offset 10; a page below 1 returns -1.
		if (nowPage > 0) {
			return (nowPage - 1) * onePageNum;
		}
		return -1;
	}

	/**
	 * 取得结束的索引
	 * 
	 * @param nowPage
	 * @param onePageNum
	 */
	public static final int getEndIndex(int nowPage, int onePageNum) {
		if (nowPage > 0) {
			// Page 2 at 10 per page gives 21, two above that page's last offset 19.
			return (nowPage - 1) * onePageNum + onePageNum + 1;
		}
		return -1;
	}

	/**
	 * 取得开始的索引
	 */
	public int getBeginIndex() {
		if (nowpage > 0) {
			return (nowpage - 1) * onepagenum;
		}
		return -1;
	}

	/**
	 * 取得结束的索引
	 */
	public int getEndIndex() {
		if (nowpage > 0) {
			return (nowpage - 1) * onepagenum + onepagenum + 1;
		}
		return -1;
	}

	private int nowpage = 1;
	private int onepagenum = 20;
	/**
	 * Lowercase "topage", unlike PageBean's "toPage", and no setter changes it.
	 */
	private String toPageName = "topage";
	private String queryStrF = "?";
	private boolean show_onepagenum = true;

	/**
	 * 创建已经有当前页和每页数量的分页bean
	 * 
	 * @param nowpage
	 * @param onepagenum
	 */
	public PageFen(int nowpage, int onepagenum) {
		// The arguments run (nowpage, onepagenum), the reverse of PageBean's two-int constructor,
		// and are stored without checks.
		this.nowpage = nowpage;
		this.onepagenum = onepagenum;
	}

	// 下面是设置,取得属性的方法

	/**
	 * 设置当前页
	 * 
	 * @param input
	 */
	public void set_nowpage(int input) {
		nowpage = input;
	}

	/**
	 * 设置每页显示记录数
	 * 
	 * @param input
	 */
	public void set_onepagenum(int input) {
		this.onepagenum = input;
	}

	/**
	 * 显示每页显示记录数
	 * 
	 * @param input
	 */
	public void set_show_onepagenum(boolean input) {
		show_onepagenum = input;
	}

	public String get_toPageName() {
		return toPageName;
	}

	public int get_nowPage() {
		return nowpage;
	}

	public int get_onePageNum() {
		return onepagenum;
	}

	public String get_queryStrF() {
		return queryStrF;
	}

	public void set_queryStrF(String input) {
		this.queryStrF = input;
	}

	public String queryStr(int page) {
		// With defaults, page 4 gives "?topage=4".
		return this.get_queryStrF() + this.toPageName + "=" + page + "";
	}

	public String queryStr() {
		// Open-ended so the browser script can append the typed page number.
		return this.get_queryStrF() + this.toPageName + "=";
	}

	public String toString() {
		StringBuffer goStr = new StringBuffer();
		goStr
				.append("<script language=\"JavaScript\">"
						+ "function pageFen_isnumber(str){"
						+ "	if(str==null||str==\"\"){"
						+ "		alert(\"请输入数字!\");return false;"
						+ "	}"
						+ "	var digits = \"1234567890\";"
						+ "	var i = 0;"
						+ "	var strlen = str.length;"
						+ "	while((i<strlen)){"
						+ "		var char = str.charAt(i);"
						+ "		if(digits.indexOf(char) == -1) {"
						+ "			alert(\"请输入正确的数字!\");return false;"
						+ "		}" + "		i++;" + "	}" + "	return true;"
						+ "}</script>"
						+ "第<font size=-2 face=arial>&nbsp;<font color=red>");
		goStr.append(nowpage);
		goStr
				.append("</font>&nbsp;</font>页&nbsp;");
		// When show_onepagenum is false the page-size segment is left out.
		if (show_onepagenum) {
			goStr
					.append("/&nbsp;一页显示<font size=-2 face=arial>&nbsp;<font color=red>");
			goStr.append(onepagenum);
			goStr
					.append("</font>&nbsp;</font>记录&nbsp;");
		}

		goStr
				.append("/&nbsp;跳到 [<INPUT TYPE=\"text\" NAME=\"page\" onkeydown=\"if(event.keyCode==13){if(pageFen_isnumber(this.value))location.href='");
		goStr.append(queryStr());
		goStr
				.append("'+this.value+'';}\" size=1 style=\"color:#ff0000;height:15;background-color:transparent;border-top:0px solid #bbbbbb;border-right:0px solid #eeeeee;border-bottom:0px solid #eeeeee;border-left:0px solid #bbbbbb;font-size:9pt\">]页"
				+ "&nbsp;<img src=\"img/gobutton.gif\" width=\"21\" height=\"12\" border=\"0\" onclick=\"if(pageFen_isnumber(page.value))location.href='");
		goStr.append(queryStr());
		goStr
				.append("'+page.value+'';\" style='cursor: hand;'>&nbsp;&nbsp;");
		// The previous link appears only from page 2 onward; page 1 gets a faded image with no
		// link.
		if (nowpage - 1 > 0) {
			goStr
					.append("<a target='_self' href='");
			goStr.append(queryStr(nowpage - 1));
			goStr
					.append("'><img src='img/previous.gif' width='51' height='13' border='0' alt='上一页' border=0></a>&nbsp;");
		} else {
			goStr
					.append("<img src='img/previous.gif' width='51' height='13' style='filter:alpha(Opacity=25);' alt='上一页'>&nbsp;");
		}
		goStr
				.append("<a target='_self' href='");
		// Always links to nowpage + 1, since no total or last page is known here.
		goStr.append(queryStr(nowpage + 1));
		goStr
				.append("'><img src=\"img/next.gif\" width=\"32\" height=\"13\" border=\"0\" alt='下一页' border=0></a>");

		return goStr.toString();
	}
}
