/*
 * Fills an HTML paging template. The caller sets the page size, the current page and optionally
 * the total record count, and supplies nine template strings through set_templet. toString then
 * replaces the {…} tags in templet[0] with page numbers and with query-string links built by the
 * queryStr_ methods. The current page is clamped to get_lastPage only once a positive total is
 * known; without a total, setNext decides whether the next and last buttons are active. Index
 * helpers turn a page into record offsets, and the weekRange members derive a day window some
 * weeks before now.
 */
package org.pelvitro.util;

import javax.servlet.http.HttpServletRequest;

/**
 * 
 * 功能：可控式返回模板创建器<br>说明：可做分页控制<br>如何调用：每个模板一定要包含色所有的标签<br>
 * {nextPage} 为下一页是第几页
 * {onepagenum} 为每页显示的数量
 * {totalNum} 为总数的数量
 * {totalPageNum} 为总页数
 * {nowpage} 为当前的页数
 * {firstPageLink}为第一页的链接
 * {lastPageLink}为最后一页的链接
 * {queryStr_nowPage}为当前页面的链接
 * {queryStr_onePageNum}为设置每页显示记录数量得链接
 * {nextHref}为下一页得链接,包括toPage
 * {previousHref}为前一页得链接,包括topage
 * {a_previous_button}为是否有前一页
 * {a_next_button} 为是否已经显示到最后一页了
 * {a_first_button}不在第一页
 * {a_last_button}不在最后一页
<li>templet[0]为得到的模板
<li>templet[1],有前一页的模板
<li>templet[2],没前一页的模板
<li>templet[3],有下一页的模板
<li>templet[4],没下一页的模板
<li>templet[5],不在第一页
<li>templet[6],在第一页
<li>templet[7],不在最后一页
<li>templet[8],在最后一页
*/
public class PageBean {
	/**
	 * Offset of the first record on a page: page 3 at 20 per page gives 40, and any page below 1
	 * returns -1.
	 */
	public static final int getBeginIndex(int nowPage, int onePageNum) {
		if (nowPage > 0) {
			return (nowPage - 1) * onePageNum;
		}
		return -1;
	}

	/**
	 * Computed as (nowPage-1)*onePageNum + onePageNum + 1, so page 3 at 20 per page returns 61
	 * while that page's last offset is 59; a page below 1 returns -1.
	 */
	public static final int getEndIndex(int nowPage, int onePageNum) {
		if (nowPage > 0) {
			return (nowPage - 1) * onePageNum + onePageNum + 1;
		}
		return -1;
	}

	/**
	 * Same arithmetic as the static versions, applied to the stored nowpage and onepagenum.
	 */
	public int getBeginIndex() {
		if (nowpage > 0) {
			return (nowpage - 1) * onepagenum;
		}
		return -1;
	}

	public int getEndIndex() {
		if (nowpage > 0) {
			return (nowpage - 1) * onepagenum + onepagenum + 1;
		}
		return -1;
	}

	private int nowpage = 1;
	private int onepagenum = 20;
	/**
	 * The value -1 means no total is known. get_lastPage then yields 0 (the ceiling of -1/20.0),
	 * which turns off clamping in set_nowpage and the {nextPage} cap.
	 */
	private int totalNum = -1;
	private int weekRange = -1;
	/**
	 * The nine slots stay null until set_templet replaces the array.
	 */
	private String[] templet = new String[9];
	public String toPageName = "toPage";
	private String queryStrF = "?";
	public String pageNumName = "nowPageNum";
	/**
	 * Defaults to true and drives both {a_next_button} and {a_last_button} in replaceTag.
	 */
	private boolean canNext = true;
	private boolean show_onepagenum = true;

	/**
	 * 通过toPageName从请求中取得当前页快速创建
	 * 
	 * @param onepagenum
	 * @param request
	 */
	public PageBean(int onepagenum, HttpServletRequest request) {
		set_onepagenum(onepagenum);
		// toPageName already holds "toPage" here because field initializers run before the
		// constructor body. totalNum is still -1, so the page read from the request is not
		// clamped.
		set_nowpage(ParamUtils.getIntParameter(request, toPageName, 1));
	}

	/**
	 * 不用其他控制的创建器
	 */
	public PageBean() {
	}

	/**
	 * 创建已经有此页和页数
	 * 
	 * @param onepagenum
	 * @param nowpage
	 */
	public PageBean(int onepagenum, int nowpage) {
		set_nowpage(nowpage);
		set_onepagenum(onepagenum);
	}

	/**
	 * 创建已经有此页 总记录和页数
	 * 
	 * @param onepagenum
	 * @param totalnum
	 * @param nowpage
	 */
	public PageBean(int onepagenum, int totalnum, int nowpage) {
		// onepagenum and totalNum are set before the page so set_nowpage can clamp against
		// get_lastPage: 45 records at 20 per page give last page 3, so a requested page 5 is
		// stored as 3.
		set_onepagenum(onepagenum);
		set_totalNum(totalnum);
		set_nowpage(nowpage);

	}

	/**
	 * 得到记录的toPagename
	 */
	public String get_toPageName() {
		return toPageName;
	}

	/**
	 * 得到记录的pageNumName
	 */
	public String get_pageNumName() {
		return pageNumName;
	}

	/**
	 * 设置周范围
	 * 
	 * @param input
	 */
	public void set_weekRange(int input) {
		weekRange = input;
	}

	/**
	 * 设置记录的toPagename
	 * 
	 * @param input
	 */
	public void set_toPageName(String input) {
		toPageName = input;
	}

	/**
	 * 设置记录的pageNumName
	 * 
	 * @param input
	 */
	public void set_pageNumName(String input) {
		pageNumName = input;
	}

	/**
	 * 设置总记录数
	 * 
	 * @param input
	 */
	public void set_totalNum(int input) {
		totalNum = input;
	}

	/**
	 * 设置当前页
	 * 
	 * @param input
	 */
	public void set_nowpage(int input) {
		// Clamps only values above the last page, and only when that page is positive. Zero or
		// negative input is stored as given.
		if (input > this.get_lastPage() && this.get_lastPage() > 0) {
			this.nowpage = this.get_lastPage();
		} else {
			this.nowpage = input;
		}
	}

	/**
	 * 设置显示模板 0为得到的模板<br>1,有前一页的模板,如果没有相应得值不显示<br>2,没前一页的模板<br>3,有下一页的模板<br>
	 * 4,没下一页的模板<br>5,不在第一页<br>6,在第一页<br>7,不在最后一页<br>8,在最后一页
	 * 
	 * @param input
	 */
	public void set_templet(String[] input) {
		// Keeps the caller's array itself. All nine entries must be non-null before toString,
		// because String.replace throws on a null target or replacement.
		templet = input;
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

	public int get_nowPage() {
		return nowpage;
	}

	public int get_weekRange() {
		// Raises any value below 1 to 1 and stores it, so an unset range of -1 counts as one week
		// back.
		if (weekRange < 1) {
			weekRange = 1;
		}
		return weekRange;
	}

	public String weekRange() {
		// The window starts get_weekRange() weeks of FMath.WEEK before FDate.getNow() and spans
		// one FMath.WEEK; FDate turns its day keys into the returned SQL fragment.
		long[] rs = FDate.getRangeDayKey(FDate.getNow() - this.get_weekRange()
				* FMath.WEEK, FDate.getNow() - this.get_weekRange()
				* FMath.WEEK + FMath.WEEK);
		return FDate.key2sql(rs);
	}

	public long get_beginDay() {
		// Divides the current time by FMath.DAY and subtracts seven per week of range; get_endDay
		// adds seven to close the window.
		return FDate.getNow() / FMath.DAY - this.get_weekRange() * 7;
	}

	public long get_endDay() {
		return this.get_beginDay() + 7;
	}

	public int get_totalNum() {

		return totalNum;
	}

	public int get_onePageNum() {
		return onepagenum;
	}

	/**
	 * 设置是否可以到下一页,加快分页的时候使用(无总数,只用看下一页是否有数据判断是否可以到下一页)
	 * 
	 * @param input
	 *            设置是否可以到下一页,加快分页的时候使用(无总数,只用看下一页是否有数据判断是否可以到下一页)
	 */
	public void setNext(boolean input) {
		canNext = input;
	}

	public String get_queryStrF() {
		return queryStrF;
	}

	public void set_queryStrF(String input) {
		this.queryStrF = input;
	}

	public String getNowPage() {
		return queryStr_nowPage() + this.get_nowPage();
	}

	public String queryStr_nowPage(int page) {
		// With default names and 20 per page, page 3 gives "?nowPageNum=20&toPage=3".
		return this.get_queryStrF() + this.get_pageNumName() + "="
				+ this.get_onePageNum() + "&" + this.get_toPageName() + "="
				+ page;
	}

	public String queryStr_nowPage() {
		// Ends at "toPage=" so the caller appends the page, as getNowPage and the first and last
		// links do.
		return this.get_queryStrF() + this.get_pageNumName() + "="
				+ this.get_onePageNum() + "&" + this.get_toPageName() + "=";
	}

	public String queryStr_onePageNum() {
		// For page 3 this gives "?toPage=3&nowPageNum=", with the per-page count left for the
		// caller to append.
		return this.get_queryStrF() + this.get_toPageName() + "="
				+ this.get_nowPage() + "&" + this.get_pageNumName() + "=";
	}

	public int get_firstPage() {
		return 1;
	}

	public int get_lastPage() {
		// Divides as double and rounds up: 45 records at 20 per page give 2.25, so 3.
		return (int) Math.ceil(this.get_totalNum()
				/ (double) this.get_onePageNum());
	}

	public boolean canNext() {
		return canNext;
	}

	private String replaceTag(String input) {
		// The four button tags are replaced first, so any tags inside the inserted templet
		// fragments are filled in by the later replacements. The last button follows canNext, not
		// the page count. The number tags use replaceAll with \Q…\E because braces are regex
		// metacharacters. {nextPage} is capped at the last page only when a total is set: 45
		// records, 20 per page, page 3 gives 3, while with no total it gives 4.
		return input
				.replace("{a_previous_button}",
						this.get_nowPage() - 1 > 0 ? templet[1] : templet[2])
				.replace("{a_next_button}",
						this.canNext() ? templet[3] : templet[4])
				.replace("{a_first_button}",
						this.get_nowPage() != this.get_firstPage() ? templet[5]
								: templet[6])
				.replace("{a_last_button}",
						this.canNext() ? templet[7] : templet[8])
				.replaceAll("\\Q{totalNum}\\E", totalNum + "")
				.replaceAll("\\Q{totalPageNum}\\E", this.get_lastPage() + "")
				.replaceAll("\\Q{nowpage}\\E", this.get_nowPage() + "")
				.replaceAll("\\Q{onepagenum}\\E", onepagenum + "")
				.replace("{queryStr_nowPage}", this.queryStr_nowPage())
				.replace("{queryStr_onePageNum}",
						this.queryStr_onePageNum())
				.replace("{previousHref}",
						this.queryStr_nowPage(this.get_nowPage() - 1))
				.replace("{nextHref}",
						this.queryStr_nowPage(this.get_nowPage() + 1))
				.replace("{firstPageLink}",
						this.queryStr_nowPage() + this.get_firstPage())
				.replace("{lastPageLink}",
						this.queryStr_nowPage() + this.get_lastPage())
				.replaceAll(
						"\\Q{nextPage}\\E",
						(this.get_nowPage() + 1 > this.get_lastPage() &&this.totalNum!=-1? this
								.get_lastPage()
								: (this.get_nowPage() + 1))
								+ "");
	}

	public String toString() {
		// Needs set_templet first, since templet[0] is null by default.
		return replaceTag(templet[0]);
	}
}
