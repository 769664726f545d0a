/*
 * Builds a two-level list of Taiwan's cities and counties, each with its districts, as
 * CustomCityData entries for a city picker. Constructing the class runs the property initializers
 * and then init, which fills districtLists in the same order as cityNames. init then calls
 * buildCityData, which drops the header entry at index 0 of both lists and pairs each remaining
 * city with the district list at the same position. Callers read the result from cityList, or read
 * the trimmed source lists through the two getters. buildCityData must run only once per instance,
 * because every call removes a head entry and appends to cityList again.
 */
package app.districts

import com.lljjcoder.bean.CustomCityData

class TaiwanAreaData {
    /**
     * Exposed as a plain Java field and filled only by buildCityData. After construction it holds
     * 22 entries with ids "0" to "21", one per city in cityNames order, and each entry carries its
     * districts as children.
     */
    @JvmField
    var cityList: MutableList<CustomCityData> = ArrayList()

    /**
     * Index 0 holds a header entry, not a city, and buildCityData removes it, leaving 22 names.
     * The list stays mutable for that removal, and the order of the names is what links each city
     * to its districts.
     */
    private val cityNames: ArrayList<String> = ArrayList(listOf(
        "縣市","臺北市","基隆市","新北市",
        "宜蘭縣","桃園市","新竹市",
        "新竹縣","苗栗縣","臺中市",
        "彰化縣","南投縣","嘉義市",
        "嘉義縣","雲林縣","臺南市",
        "高雄市","澎湖縣","金門縣",
        "屏東縣","臺東縣","花蓮縣",
        "連江縣"
    ))

    /**
     * Filled in init so that position i holds the districts of cityNames[i]. It is only indexed,
     * never searched by name, so a list added out of order silently pairs a city with the wrong
     * districts.
     */
    private val districtLists: MutableList<List<String>> = ArrayList()

    /**
     * Pairs with the header at cityNames[0] so the two lists line up during init. buildCityData
     * removes it before any city is built.
     */
    private val placeholderDistricts: MutableList<String> = ArrayList(listOf("行政區"))

    private val taipeiDistricts: MutableList<String> = ArrayList(
        listOf(
            "中正區",
            "大同區",
            "中山區",
            "松山區",
            "大安區",
            "萬華區",
            "信義區",
            "士林區",
            "北投區",
            "內湖區",
            "南港區",
            "文山區"
        )
    )

    private val keelungDistricts: MutableList<String> = ArrayList(
        listOf(
            "仁愛區",
            "信義區",
            "中正區",
            "中山區",
            "安樂區",
            "暖暖區",
            "七堵區"
        )
    )

    private val newTaipeiDistricts: MutableList<String> = ArrayList(
        listOf(
            "萬里區",
            "金山區",
            "板橋區",
            "汐止區",
            "深坑區",
            "石碇區",
            "瑞芳區",
            "平溪區",
            "雙溪區",
            "貢寮區",
            "新店區",
            "坪林區",
            "烏來區",
            "永和區",
            "中和區",
            "土城區",
            "三峽區",
            "樹林區",
            "鶯歌區",
            "三重區",
            "新莊區",
            "泰山區",
            "林口區",
            "蘆洲區",
            "五股區",
            "八里區",
            "淡水區",
            "三芝區",
            "石門區"
        )
    )

    private val yilanDistricts: MutableList<String> = ArrayList(
        listOf(
            "宜蘭市",
            "頭城鎮",
            "礁溪鄉",
            "壯圍鄉",
            "員山鄉",
            "羅東鎮",
            "三星鄉",
            "大同鄉",
            "五結鄉",
            "冬山鄉",
            "蘇澳鎮",
            "南澳鄉",
            "釣魚台列嶼"
        )
    )

    private val taoyuanDistricts: MutableList<String> = ArrayList(
        listOf(
            "中壢區",
            "平鎮區",
            "龍潭區",
            "楊梅區",
            "新屋區",
            "觀音區",
            "桃園區",
            "龜山區",
            "八德區",
            "大溪區",
            "復興區",
            "大園區",
            "蘆竹區"
        )
    )

    /**
     * Several district names occur in more than one list, such as 東區 here and in the Chiayi City
     * and Tainan lists, or 信義區 in both Taipei and Keelung. A district's id is its name, so ids are
     * unique only within one city.
     */
    private val hsinchuCityDistricts: MutableList<String> = ArrayList(
        listOf(
            "東區",
            "北區",
            "香山區"
        )
    )

    private val hsinchuCountyDistricts: MutableList<String> = ArrayList(
        listOf(
            "竹北市",
            "湖口鄉",
            "新豐鄉",
            "新埔鎮",
            "關西鎮",
            "芎林鄉",
            "寶山鄉",
            "竹東鎮",
            "五峰鄉",
            "橫山鄉",
            "尖石鄉",
            "北埔鄉",
            "峨眉鄉"
        )
    )

    private val miaoliDistricts: MutableList<String> = ArrayList(
        listOf(
            "竹南鎮",
            "頭份市",
            "三灣鄉",
            "南庄鄉",
            "獅潭鄉",
            "後龍鎮",
            "通霄鎮",
            "苑裡鎮",
            "苗栗市",
            "造橋鄉",
            "頭屋鄉",
            "公館鄉",
            "大湖鄉",
            "泰安鄉",
            "銅鑼鄉",
            "三義鄉",
            "西湖鄉",
            "卓蘭鎮"
        )
    )

    private val taichungDistricts: MutableList<String> = ArrayList(
        listOf(
            "中區",
            "東區",
            "南區",
            "西區",
            "北區",
            "北屯區",
            "西屯區",
            "南屯區",
            "太平區",
            "大里區",
            "霧峰區",
            "烏日區",
            "豐原區",
            "后里區",
            "石岡區",
            "東勢區",
            "和平區",
            "新社區",
            "潭子區",
            "大雅區",
            "神岡區",
            "大肚區",
            "沙鹿區",
            "龍井區",
            "梧棲區",
            "清水區",
            "大甲區",
            "外埔區",
            "大安區"
        )
    )

    private val changhuaDistricts: MutableList<String> = ArrayList(
        listOf(
            "彰化市",
            "芬園鄉",
            "花壇鄉",
            "秀水鄉",
            "鹿港鎮",
            "福興鄉",
            "線西鄉",
            "和美鎮",
            "伸港鄉",
            "員林市",
            "社頭鄉",
            "永靖鄉",
            "埔心鄉",
            "溪湖鎮",
            "大村鄉",
            "埔鹽鄉",
            "田中鎮",
            "北斗鎮",
            "田尾鄉",
            "埤頭鄉",
            "溪州鄉",
            "竹塘鄉",
            "二林鎮",
            "大城鄉",
            "芳苑鄉",
            "二水鄉"
        )
    )

    private val nantouDistricts: MutableList<String> = ArrayList(
        listOf(
            "南投市",
            "中寮鄉",
            "草屯鎮",
            "國姓鄉",
            "埔里鎮",
            "仁愛鄉",
            "名間鄉",
            "集集鎮",
            "水里鄉",
            "魚池鄉",
            "信義鄉",
            "竹山鎮",
            "鹿谷鄉"
        )
    )

    private val chiayiCityDistricts: MutableList<String> = ArrayList(
        listOf(
            "東區",
            "西區"
        )
    )

    private val chiayiCountyDistricts: MutableList<String> = ArrayList(
        listOf(
            "番路鄉",
            "梅山鄉",
            "竹崎鄉",
            "阿里山",
            "中埔鄉",
            "大埔鄉",
            "水上鄉",
            "鹿草鄉",
            "太保市",
            "朴子市",
            "東石鄉",
            "六腳鄉",
            "新港鄉",
            "民雄鄉",
            "大林鎮",
            "溪口鄉",
            "義竹鄉",
            "布袋鎮"
        )
    )

    private val yunlinDistricts: MutableList<String> = ArrayList(
        listOf(
            "斗南鎮",
            "大埤鄉",
            "虎尾鎮",
            "土庫鎮",
            "褒忠鄉",
            "東勢鄉",
            "台西鄉",
            "崙背鄉",
            "麥寮鄉",
            "斗六市",
            "林內鄉",
            "古坑鄉",
            "莿桐鄉",
            "西螺鎮",
            "二崙鄉",
            "北港鎮",
            "水林鄉",
            "口湖鄉",
            "四湖鄉",
            "元長鄉"
        )
    )

    private val tainanDistricts: MutableList<String> = ArrayList(
        listOf(
            "中西區",
            "東區",
            "南區",
            "北區",
            "安平區",
            "安南區",
            "永康區",
            "歸仁區",
            "新化區",
            "左鎮區",
            "玉井區",
            "楠西區",
            "南化區",
            "仁德區",
            "關廟區",
            "龍崎區",
            "官田區",
            "麻豆區",
            "佳里區",
            "西港區",
            "七股區",
            "將軍區",
            "學甲區",
            "北門區",
            "新營區",
            "後壁區",
            "白河區",
            "東山區",
            "六甲區",
            "下營區",
            "柳營區",
            "鹽水區",
            "善化區",
            "大內區",
            "山上區",
            "新市區",
            "安定區"
        )
    )

    /**
     * Holds 40 entries, the longest list here. Each entry becomes one child of the 高雄市 city entry,
     * in the order shown.
     */
    private val kaohsiungDistricts: MutableList<String> = ArrayList(
        listOf(
            "新興區",
            "前金區",
            "苓雅區",
            "鹽埕區",
            "鼓山區",
            "旗津區",
            "前鎮區",
            "三民區",
            "楠梓區",
            "小港區",
            "左營區",
            "仁武區",
            "大社區",
            "東沙群島",
            "南沙群島",
            "岡山區",
            "路竹區",
            "阿蓮區",
            "田寮區",
            "燕巢區",
            "橋頭區",
            "梓官區",
            "彌陀區",
            "永安區",
            "湖內區",
            "鳳山區",
            "大寮區",
            "林園區",
            "鳥松區",
            "大樹區",
            "旗山區",
            "美濃區",
            "六龜區",
            "內門區",
            "杉林區",
            "甲仙區",
            "桃源區",
            "那瑪夏區",
            "茂林區",
            "茄萣區"
        )
    )

    private val penghuDistricts: MutableList<String> = ArrayList(
        listOf(
            "馬公市",
            "西嶼鄉",
            "望安鄉",
            "七美鄉",
            "白沙鄉",
            "湖西鄉"
        )
    )

    private val kinmenDistricts: MutableList<String> = ArrayList(
        listOf(
            "金沙鎮",
            "金湖鎮",
            "金寧鄉",
            "金城鎮",
            "烈嶼鄉",
            "烏坵鄉"
        )
    )

    private val pingtungDistricts: MutableList<String> = ArrayList(
        listOf(
            "屏東市",
            "三地門鄉",
            "霧台鄉",
            "瑪家鄉",
            "九如鄉",
            "里港鄉",
            "高樹鄉",
            "鹽埔鄉",
            "長治鄉",
            "麟洛鄉",
            "竹田鄉",
            "內埔鄉",
            "萬丹鄉",
            "潮州鎮",
            "泰武鄉",
            "來義鄉",
            "萬巒鄉",
            "崁頂鄉",
            "新埤鄉",
            "南州鄉",
            "林邊鄉",
            "東港鎮",
            "琉球鄉",
            "佳冬鄉",
            "新園鄉",
            "枋寮鄉",
            "枋山鄉",
            "春日鄉",
            "獅子鄉",
            "車城鄉",
            "牡丹鄉",
            "恆春鎮",
            "滿州鄉"
        )
    )

    private val taitungDistricts: MutableList<String> = ArrayList(
        listOf(
            "台東市",
            "綠島鄉",
            "蘭嶼鄉",
            "延平鄉",
            "卑南鄉",
            "鹿野鄉",
            "關山鎮",
            "海端鄉",
            "池上鄉",
            "東河鄉",
            "成功鎮",
            "長濱鄉",
            "太麻里",
            "金峰鄉",
            "大武鄉",
            "達仁鄉"
        )
    )

    private val hualienDistricts: MutableList<String> = ArrayList(
        listOf(
            "花蓮市",
            "新城鄉",
            "秀林鄉",
            "吉安鄉",
            "壽豐鄉",
            "鳳林鎮",
            "光復鄉",
            "豐濱鄉",
            "瑞穗鄉",
            "萬榮鄉",
            "玉里鎮",
            "卓溪鄉",
            "富里鄉"
        )
    )

    private val lienchiangDistricts: MutableList<String> = ArrayList(
        listOf(
            "南竿鄉",
            "北竿鄉",
            "莒光鄉",
            "東引鄉"
        )
    )

    /**
     * Returns the live list, not a copy, so a caller's edits change this object's data. Because
     * init has already run, the header is gone and index 0 is 臺北市.
     */
    fun getCityNames(): ArrayList<String> {
        return cityNames
    }

    /**
     * Returns the same mutable list that init filled, typed as read-only. buildCityData also reads
     * its districts through this getter, so both callers see the same object.
     */
    fun getDistrictLists(): List<List<String>> {
        return districtLists
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block must stay
     * below every district list property, or those properties would still be null when they are
     * added here.
     */
    init {
        districtLists.clear()

        // Order must match cityNames; the placeholder at index 0 is removed in buildCityData()
        districtLists.add(placeholderDistricts)

        // Index 1 lines up with 臺北市 at cityNames[1]. Each later add follows the same city order,
        // ending with 連江縣 at index 22.
        districtLists.add(taipeiDistricts)
        districtLists.add(keelungDistricts)
        districtLists.add(newTaipeiDistricts)
        districtLists.add(yilanDistricts)
        districtLists.add(taoyuanDistricts)
        districtLists.add(hsinchuCityDistricts)
        districtLists.add(hsinchuCountyDistricts)
        districtLists.add(miaoliDistricts)
        districtLists.add(taichungDistricts)
        districtLists.add(changhuaDistricts)
        districtLists.add(nantouDistricts)
        districtLists.add(chiayiCityDistricts)
        districtLists.add(chiayiCountyDistricts)
        districtLists.add(yunlinDistricts)
        districtLists.add(tainanDistricts)
        districtLists.add(kaohsiungDistricts)
        districtLists.add(penghuDistricts)
        districtLists.add(kinmenDistricts)
        districtLists.add(pingtungDistricts)
        districtLists.add(taitungDistricts)
        districtLists.add(hualienDistricts)
        districtLists.add(lienchiangDistricts)
        // Runs last, once every list is in place. From here on, cityNames and districtLists hold
        // only real cities and districts.
        buildCityData()
    }

    /**
     * Builds cityList from the two parallel lists. It relies on both still starting with their
     * header entries, which holds only on the call made from init. A second call would remove 臺北市
     * and its districts, then append 21 more cities to the 22 already in cityList.
     */
    fun buildCityData() {
        // Both removals must happen together. If only the city header went, 臺北市 would receive the
        // placeholder list, and every later city would take the previous city's districts.
        cityNames.removeAt(0)
        districtLists.removeAt(0)
        // After the removals, index 0 is 臺北市, so the first entry is built with id "0" and name
        // 臺北市.
        for ((index, city) in cityNames.withIndex()) {
            // The id is the city's position as a string, not a code of its own. Reordering
            // cityNames therefore changes every city id.
            val data = CustomCityData(index.toString(), city)
            val districts: MutableList<CustomCityData> = ArrayList()
            // Looks up districts by the same position as the city. If districtLists were shorter
            // than cityNames this would throw IndexOutOfBoundsException, and any extra district
            // lists would be ignored. For index 0 it yields the 12 Taipei districts.
            for (district in getDistrictLists()[index]) {
                // The district name serves as both id and name, so the children carry no position
                // number, unlike their parent city.
                districts.add(CustomCityData(district, district))
            }
            // The district entries are attached to the city through its list property; they are
            // not stored anywhere else.
            data.list = districts
            // Appends without clearing first, so cityList grows with every call rather than being
            // rebuilt.
            cityList.add(data)
        }
    }
}
