/*
 * Stores UserInfoResponseParam objects as rows of one SQLite table through greenDAO's AbstractDao,
 * keyed by the Long pid held in the "_id" column. The static createTable and dropTable methods
 * manage the schema. The two bindValues overloads copy the entity's 48 fields into statement
 * parameters. readKey and the two readEntity methods turn a cursor row back into a key or an
 * entity, and updateKeyAfterInsert copies the new row id into pid after an insert. Every method
 * relies on one shared column order: a property's ordinal is its cursor offset, its bind index is
 * the ordinal plus one, and its position in the CREATE TABLE text and in the entity constructor is
 * the same.
 */
package com.evlavik.common.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evlavik.common.model.response.UserInfoResponseParam;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO_RESPONSE_PARAM".
*/
public class UserInfoResponseParamDao extends AbstractDao<UserInfoResponseParam, Long> {

    /**
     * Table name used by AbstractDao for generated SQL; the literal in createTable, dropTable and
     * the unique index name repeats it, so renaming means changing all of them together.
     */
    public static final String TABLENAME = "USER_INFO_RESPONSE_PARAM";

    /**
     * Properties of entity UserInfoResponseParam.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (fourth argument true) and maps to "_id"; its ordinal is
         * read as cursor offset 0 and bound as parameter 1, and every following ordinal follows
         * the same offset and index rule.
         */
        public final static Property Pid = new Property(0, Long.class, "pid", true, "_id");
        /**
         * Business identifier, separate from the pid row key; the table declares it TEXT NOT NULL
         * with a unique index, so two entities with the same id cannot both be stored.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Createdate = new Property(2, String.class, "createdate", false, "CREATEDATE");
        public final static Property Isdeleted = new Property(3, String.class, "isdeleted", false, "ISDELETED");
        public final static Property Nickname = new Property(4, String.class, "nickname", false, "NICKNAME");
        public final static Property Phone = new Property(5, String.class, "phone", false, "PHONE");
        /**
         * Properties typed int, long or double become NOT NULL INTEGER or REAL columns, while
         * String properties become nullable TEXT columns; QueryBuilder conditions built from these
         * objects use the column name in the last argument.
         */
        public final static Property Level = new Property(6, int.class, "level", false, "LEVEL");
        public final static Property Money = new Property(7, int.class, "money", false, "MONEY");
        /**
         * Double-typed value stored as REAL, unlike Money at ordinal 7, which is int and stored as
         * INTEGER.
         */
        public final static Property ShowMoney = new Property(8, double.class, "showMoney", false, "SHOW_MONEY");
        public final static Property Isnew = new Property(9, String.class, "isnew", false, "ISNEW");
        public final static Property Realname = new Property(10, String.class, "realname", false, "REALNAME");
        public final static Property Cardnum = new Property(11, String.class, "cardnum", false, "CARDNUM");
        public final static Property ImgurlFull = new Property(12, String.class, "imgurlFull", false, "IMGURL_FULL");
        /**
         * Column name is spelled "cardImg1" instead of the upper-case underscore form used by the
         * other columns; the quoted name in createTable uses the same spelling, and both must
         * change together.
         */
        public final static Property Cardimg1 = new Property(13, String.class, "cardimg1", false, "cardImg1");
        public final static Property Cardimg1Full = new Property(14, String.class, "cardimg1Full", false, "CARDIMG1_FULL");
        public final static Property Cardimg2 = new Property(15, String.class, "cardimg2", false, "CARDIMG2");
        public final static Property Cardimg2Full = new Property(16, String.class, "cardimg2Full", false, "CARDIMG2_FULL");
        public final static Property Recid = new Property(17, String.class, "recid", false, "RECID");
        public final static Property Loginpassword = new Property(18, String.class, "loginpassword", false, "LOGINPASSWORD");
        public final static Property Paypassword = new Property(19, String.class, "paypassword", false, "PAYPASSWORD");
        public final static Property Reccode = new Property(20, String.class, "reccode", false, "RECCODE");
        public final static Property Islianghao = new Property(21, int.class, "islianghao", false, "ISLIANGHAO");
        public final static Property Isreal = new Property(22, int.class, "isreal", false, "ISREAL");
        public final static Property TeamNum = new Property(23, int.class, "teamNum", false, "TEAM_NUM");
        public final static Property BuyorderNum = new Property(24, int.class, "buyorderNum", false, "BUYORDER_NUM");
        public final static Property TodayBuyorderNum = new Property(25, int.class, "todayBuyorderNum", false, "TODAY_BUYORDER_NUM");
        public final static Property Token = new Property(26, String.class, "token", false, "TOKEN");
        public final static Property ShareLink = new Property(27, String.class, "shareLink", false, "SHARE_LINK");
        public final static Property Signimg = new Property(28, String.class, "signimg", false, "SIGNIMG");
        public final static Property Alipayimg = new Property(29, String.class, "alipayimg", false, "ALIPAYIMG");
        public final static Property Wximg = new Property(30, String.class, "wximg", false, "WXIMG");
        public final static Property AlipayimgFull = new Property(31, String.class, "alipayimgFull", false, "ALIPAYIMG_FULL");
        public final static Property WximgFull = new Property(32, String.class, "wximgFull", false, "WXIMG_FULL");
        public final static Property Bankname = new Property(33, String.class, "bankname", false, "BANKNAME");
        public final static Property Bankno = new Property(34, String.class, "bankno", false, "BANKNO");
        public final static Property Bankusername = new Property(35, String.class, "bankusername", false, "BANKUSERNAME");
        /**
         * long-typed property read back with getLong, so values wider than an int keep their full
         * range.
         */
        public final static Property CreateTime = new Property(36, long.class, "createTime", false, "CREATE_TIME");
        public final static Property Duedate = new Property(37, String.class, "duedate", false, "DUEDATE");
        public final static Property DueTime = new Property(38, long.class, "dueTime", false, "DUE_TIME");
        public final static Property ShowTodayMoney = new Property(39, double.class, "showTodayMoney", false, "SHOW_TODAY_MONEY");
        public final static Property ShowAllMoney = new Property(40, double.class, "showAllMoney", false, "SHOW_ALL_MONEY");
        public final static Property OrderNum = new Property(41, int.class, "orderNum", false, "ORDER_NUM");
        /**
         * Declared as String, so its column is nullable TEXT, not an INTEGER like the other
         * flag-like int properties.
         */
        public final static Property IsLogin = new Property(42, String.class, "isLogin", false, "IS_LOGIN");
        public final static Property DzfNum = new Property(43, int.class, "dzfNum", false, "DZF_NUM");
        public final static Property DqrNum = new Property(44, int.class, "dqrNum", false, "DQR_NUM");
        public final static Property AddrNum = new Property(45, int.class, "addrNum", false, "ADDR_NUM");
        public final static Property Isshop = new Property(46, int.class, "isshop", false, "ISSHOP");
        /**
         * Last ordinal, 47, so the table has 48 columns; a new property must take ordinal 48 and
         * be added at the matching spot in createTable, both bindValues methods, both readEntity
         * methods and the entity constructor.
         */
        public final static Property Merchantsid = new Property(47, String.class, "merchantsid", false, "MERCHANTSID");
    }

    /**
     * Builds the DAO from a DaoConfig alone, without a session.
     */
    public UserInfoResponseParamDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO inside a DaoSession, which AbstractDao keeps alongside the config.
     */
    public UserInfoResponseParamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix serves both the table and its index, so with ifNotExists true a repeated call
        // leaves an existing schema unchanged instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column types follow the property types: String gives nullable TEXT, primitives give NOT
        // NULL INTEGER or REAL, and "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns
        // an increasing key when none is bound. The second statement adds a unique ascending index
        // on ID, so an insert that repeats an existing ID fails with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_RESPONSE_PARAM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: pid
                "\"ID\" TEXT NOT NULL ," + // 1: id
                "\"CREATEDATE\" TEXT," + // 2: createdate
                "\"ISDELETED\" TEXT," + // 3: isdeleted
                "\"NICKNAME\" TEXT," + // 4: nickname
                "\"PHONE\" TEXT," + // 5: phone
                "\"LEVEL\" INTEGER NOT NULL ," + // 6: level
                "\"MONEY\" INTEGER NOT NULL ," + // 7: money
                "\"SHOW_MONEY\" REAL NOT NULL ," + // 8: showMoney
                "\"ISNEW\" TEXT," + // 9: isnew
                "\"REALNAME\" TEXT," + // 10: realname
                "\"CARDNUM\" TEXT," + // 11: cardnum
                "\"IMGURL_FULL\" TEXT," + // 12: imgurlFull
                "\"cardImg1\" TEXT," + // 13: cardimg1
                "\"CARDIMG1_FULL\" TEXT," + // 14: cardimg1Full
                "\"CARDIMG2\" TEXT," + // 15: cardimg2
                "\"CARDIMG2_FULL\" TEXT," + // 16: cardimg2Full
                "\"RECID\" TEXT," + // 17: recid
                "\"LOGINPASSWORD\" TEXT," + // 18: loginpassword
                "\"PAYPASSWORD\" TEXT," + // 19: paypassword
                "\"RECCODE\" TEXT," + // 20: reccode
                "\"ISLIANGHAO\" INTEGER NOT NULL ," + // 21: islianghao
                "\"ISREAL\" INTEGER NOT NULL ," + // 22: isreal
                "\"TEAM_NUM\" INTEGER NOT NULL ," + // 23: teamNum
                "\"BUYORDER_NUM\" INTEGER NOT NULL ," + // 24: buyorderNum
                "\"TODAY_BUYORDER_NUM\" INTEGER NOT NULL ," + // 25: todayBuyorderNum
                "\"TOKEN\" TEXT," + // 26: token
                "\"SHARE_LINK\" TEXT," + // 27: shareLink
                "\"SIGNIMG\" TEXT," + // 28: signimg
                "\"ALIPAYIMG\" TEXT," + // 29: alipayimg
                "\"WXIMG\" TEXT," + // 30: wximg
                "\"ALIPAYIMG_FULL\" TEXT," + // 31: alipayimgFull
                "\"WXIMG_FULL\" TEXT," + // 32: wximgFull
                "\"BANKNAME\" TEXT," + // 33: bankname
                "\"BANKNO\" TEXT," + // 34: bankno
                "\"BANKUSERNAME\" TEXT," + // 35: bankusername
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 36: createTime
                "\"DUEDATE\" TEXT," + // 37: duedate
                "\"DUE_TIME\" INTEGER NOT NULL ," + // 38: dueTime
                "\"SHOW_TODAY_MONEY\" REAL NOT NULL ," + // 39: showTodayMoney
                "\"SHOW_ALL_MONEY\" REAL NOT NULL ," + // 40: showAllMoney
                "\"ORDER_NUM\" INTEGER NOT NULL ," + // 41: orderNum
                "\"IS_LOGIN\" TEXT," + // 42: isLogin
                "\"DZF_NUM\" INTEGER NOT NULL ," + // 43: dzfNum
                "\"DQR_NUM\" INTEGER NOT NULL ," + // 44: dqrNum
                "\"ADDR_NUM\" INTEGER NOT NULL ," + // 45: addrNum
                "\"ISSHOP\" INTEGER NOT NULL ," + // 46: isshop
                "\"MERCHANTSID\" TEXT);"); // 47: merchantsid
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_USER_INFO_RESPONSE_PARAM_ID" +
                " ON \"USER_INFO_RESPONSE_PARAM\"" +
                " (\"ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement names the table unconditionally, and SQLite reports an
        // error when the table is absent; with true, dropping a missing table does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_RESPONSE_PARAM\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from one entity. The parameter index for each field is
     * its Properties ordinal plus one, and the bind order here must match the column order of the
     * statement AbstractDao prepares.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoResponseParam entity) {
        // The statement object is reused across entities, and null string fields are skipped, not
        // bound. Without clearing, a skipped parameter would keep the previous entity's value: if
        // entity A had nickname "x" and entity B has none, B's row would still get "x". After
        // clearing, skipped parameters bind as NULL.
        stmt.clearBindings();
 
        // A null pid leaves parameter 1 as NULL, which makes SQLite pick a new "_id" through
        // AUTOINCREMENT; a set pid writes that exact key.
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(1, pid);
        }
        // Bound without a null check, so the entity must carry a non-null id, in line with the NOT
        // NULL column and the unique index.
        stmt.bindString(2, entity.getId());
 
        // Nullable strings follow one pattern: bind only when present, otherwise the cleared
        // parameter stores SQL NULL, which readEntity turns back into a Java null.
        String createdate = entity.getCreatedate();
        if (createdate != null) {
            stmt.bindString(3, createdate);
        }
 
        String isdeleted = entity.getIsdeleted();
        if (isdeleted != null) {
            stmt.bindString(4, isdeleted);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(5, nickname);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }
        // Primitive getters cannot return null, so these are always bound; a default 0 is stored
        // as 0, not NULL, which keeps the NOT NULL constraints satisfied.
        stmt.bindLong(7, entity.getLevel());
        stmt.bindLong(8, entity.getMoney());
        // Doubles go through bindDouble into the REAL column at ordinal 8.
        stmt.bindDouble(9, entity.getShowMoney());
 
        String isnew = entity.getIsnew();
        if (isnew != null) {
            stmt.bindString(10, isnew);
        }
 
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(11, realname);
        }
 
        String cardnum = entity.getCardnum();
        if (cardnum != null) {
            stmt.bindString(12, cardnum);
        }
 
        String imgurlFull = entity.getImgurlFull();
        if (imgurlFull != null) {
            stmt.bindString(13, imgurlFull);
        }
 
        String cardimg1 = entity.getCardimg1();
        if (cardimg1 != null) {
            stmt.bindString(14, cardimg1);
        }
 
        String cardimg1Full = entity.getCardimg1Full();
        if (cardimg1Full != null) {
            stmt.bindString(15, cardimg1Full);
        }
 
        String cardimg2 = entity.getCardimg2();
        if (cardimg2 != null) {
            stmt.bindString(16, cardimg2);
        }
 
        String cardimg2Full = entity.getCardimg2Full();
        if (cardimg2Full != null) {
            stmt.bindString(17, cardimg2Full);
        }
 
        String recid = entity.getRecid();
        if (recid != null) {
            stmt.bindString(18, recid);
        }
 
        // Stored as plain TEXT like the other strings; this method applies no transformation to
        // any value before binding.
        String loginpassword = entity.getLoginpassword();
        if (loginpassword != null) {
            stmt.bindString(19, loginpassword);
        }
 
        String paypassword = entity.getPaypassword();
        if (paypassword != null) {
            stmt.bindString(20, paypassword);
        }
 
        String reccode = entity.getReccode();
        if (reccode != null) {
            stmt.bindString(21, reccode);
        }
        // Five int fields, ordinals 21 to 25, bound back to back as parameters 22 to 26, each
        // always present.
        stmt.bindLong(22, entity.getIslianghao());
        stmt.bindLong(23, entity.getIsreal());
        stmt.bindLong(24, entity.getTeamNum());
        stmt.bindLong(25, entity.getBuyorderNum());
        stmt.bindLong(26, entity.getTodayBuyorderNum());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(27, token);
        }
 
        String shareLink = entity.getShareLink();
        if (shareLink != null) {
            stmt.bindString(28, shareLink);
        }
 
        String signimg = entity.getSignimg();
        if (signimg != null) {
            stmt.bindString(29, signimg);
        }
 
        String alipayimg = entity.getAlipayimg();
        if (alipayimg != null) {
            stmt.bindString(30, alipayimg);
        }
 
        String wximg = entity.getWximg();
        if (wximg != null) {
            stmt.bindString(31, wximg);
        }
 
        String alipayimgFull = entity.getAlipayimgFull();
        if (alipayimgFull != null) {
            stmt.bindString(32, alipayimgFull);
        }
 
        String wximgFull = entity.getWximgFull();
        if (wximgFull != null) {
            stmt.bindString(33, wximgFull);
        }
 
        String bankname = entity.getBankname();
        if (bankname != null) {
            stmt.bindString(34, bankname);
        }
 
        String bankno = entity.getBankno();
        if (bankno != null) {
            stmt.bindString(35, bankno);
        }
 
        String bankusername = entity.getBankusername();
        if (bankusername != null) {
            stmt.bindString(36, bankusername);
        }
        // long timestamp-like field at ordinal 36, bound as parameter 37 with bindLong so the full
        // long range is kept.
        stmt.bindLong(37, entity.getCreateTime());
 
        String duedate = entity.getDuedate();
        if (duedate != null) {
            stmt.bindString(38, duedate);
        }
        // dueTime uses bindLong like createTime; the two doubles that follow go to the REAL
        // columns at ordinals 39 and 40.
        stmt.bindLong(39, entity.getDueTime());
        stmt.bindDouble(40, entity.getShowTodayMoney());
        stmt.bindDouble(41, entity.getShowAllMoney());
        stmt.bindLong(42, entity.getOrderNum());
 
        // isLogin is a String, so unlike the int fields around it, it may be left unbound and
        // stored as NULL.
        String isLogin = entity.getIsLogin();
        if (isLogin != null) {
            stmt.bindString(43, isLogin);
        }
        stmt.bindLong(44, entity.getDzfNum());
        stmt.bindLong(45, entity.getDqrNum());
        stmt.bindLong(46, entity.getAddrNum());
        stmt.bindLong(47, entity.getIsshop());
 
        String merchantsid = entity.getMerchantsid();
        if (merchantsid != null) {
            // Parameter 48 is the last one, matching ordinal 47 and the final column in
            // createTable.
            stmt.bindString(48, merchantsid);
        }
    }

    /**
     * Same mapping as the overload above, written for the platform SQLiteStatement type; the two
     * bodies must stay identical, or rows written through one path would differ from rows written
     * through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoResponseParam entity) {
        // Cleared for the same reason as in the other overload: skipped null strings must become
        // NULL, not the previous entity's value.
        stmt.clearBindings();
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(1, pid);
        }
        // Android's SQLiteStatement.bindString throws IllegalArgumentException for a null value,
        // so an entity with a null id fails here before reaching the database.
        stmt.bindString(2, entity.getId());
 
        String createdate = entity.getCreatedate();
        if (createdate != null) {
            stmt.bindString(3, createdate);
        }
 
        String isdeleted = entity.getIsdeleted();
        if (isdeleted != null) {
            stmt.bindString(4, isdeleted);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(5, nickname);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }
        stmt.bindLong(7, entity.getLevel());
        stmt.bindLong(8, entity.getMoney());
        // Same bindDouble for showMoney at parameter 9 as in the other overload.
        stmt.bindDouble(9, entity.getShowMoney());
 
        String isnew = entity.getIsnew();
        if (isnew != null) {
            stmt.bindString(10, isnew);
        }
 
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(11, realname);
        }
 
        String cardnum = entity.getCardnum();
        if (cardnum != null) {
            stmt.bindString(12, cardnum);
        }
 
        String imgurlFull = entity.getImgurlFull();
        if (imgurlFull != null) {
            stmt.bindString(13, imgurlFull);
        }
 
        String cardimg1 = entity.getCardimg1();
        if (cardimg1 != null) {
            stmt.bindString(14, cardimg1);
        }
 
        String cardimg1Full = entity.getCardimg1Full();
        if (cardimg1Full != null) {
            stmt.bindString(15, cardimg1Full);
        }
 
        String cardimg2 = entity.getCardimg2();
        if (cardimg2 != null) {
            stmt.bindString(16, cardimg2);
        }
 
        String cardimg2Full = entity.getCardimg2Full();
        if (cardimg2Full != null) {
            stmt.bindString(17, cardimg2Full);
        }
 
        String recid = entity.getRecid();
        if (recid != null) {
            stmt.bindString(18, recid);
        }
 
        String loginpassword = entity.getLoginpassword();
        if (loginpassword != null) {
            stmt.bindString(19, loginpassword);
        }
 
        String paypassword = entity.getPaypassword();
        if (paypassword != null) {
            stmt.bindString(20, paypassword);
        }
 
        String reccode = entity.getReccode();
        if (reccode != null) {
            stmt.bindString(21, reccode);
        }
        // Same always-bound int block as in the DatabaseStatement overload, parameters 22 to 26.
        stmt.bindLong(22, entity.getIslianghao());
        stmt.bindLong(23, entity.getIsreal());
        stmt.bindLong(24, entity.getTeamNum());
        stmt.bindLong(25, entity.getBuyorderNum());
        stmt.bindLong(26, entity.getTodayBuyorderNum());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(27, token);
        }
 
        String shareLink = entity.getShareLink();
        if (shareLink != null) {
            stmt.bindString(28, shareLink);
        }
 
        String signimg = entity.getSignimg();
        if (signimg != null) {
            stmt.bindString(29, signimg);
        }
 
        String alipayimg = entity.getAlipayimg();
        if (alipayimg != null) {
            stmt.bindString(30, alipayimg);
        }
 
        String wximg = entity.getWximg();
        if (wximg != null) {
            stmt.bindString(31, wximg);
        }
 
        String alipayimgFull = entity.getAlipayimgFull();
        if (alipayimgFull != null) {
            stmt.bindString(32, alipayimgFull);
        }
 
        String wximgFull = entity.getWximgFull();
        if (wximgFull != null) {
            stmt.bindString(33, wximgFull);
        }
 
        String bankname = entity.getBankname();
        if (bankname != null) {
            stmt.bindString(34, bankname);
        }
 
        String bankno = entity.getBankno();
        if (bankno != null) {
            stmt.bindString(35, bankno);
        }
 
        String bankusername = entity.getBankusername();
        if (bankusername != null) {
            stmt.bindString(36, bankusername);
        }
        stmt.bindLong(37, entity.getCreateTime());
 
        String duedate = entity.getDuedate();
        if (duedate != null) {
            stmt.bindString(38, duedate);
        }
        stmt.bindLong(39, entity.getDueTime());
        stmt.bindDouble(40, entity.getShowTodayMoney());
        stmt.bindDouble(41, entity.getShowAllMoney());
        // orderNum is an int at parameter 42; isLogin follows as an optional string at 43.
        stmt.bindLong(42, entity.getOrderNum());
 
        String isLogin = entity.getIsLogin();
        if (isLogin != null) {
            stmt.bindString(43, isLogin);
        }
        stmt.bindLong(44, entity.getDzfNum());
        stmt.bindLong(45, entity.getDqrNum());
        stmt.bindLong(46, entity.getAddrNum());
        stmt.bindLong(47, entity.getIsshop());
 
        String merchantsid = entity.getMerchantsid();
        if (merchantsid != null) {
            // Final parameter 48, kept in step with the other overload's last bind.
            stmt.bindString(48, merchantsid);
        }
    }

    /**
     * offset is the cursor column where this entity's columns begin: 0 for a plain select of this
     * table, larger when other columns come first in the row. The key is read at offset plus 0,
     * and a NULL "_id" gives a null key instead of 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row starting at offset, passing all 48 values to the
     * entity constructor in ordinal order.
     */
    @Override
    public UserInfoResponseParam readEntity(Cursor cursor, int offset) {
        // Nullable TEXT columns are checked with isNull so NULL becomes a Java null, while the NOT
        // NULL numeric columns are read directly with getInt, getLong or getDouble. id is read
        // without a check because its column is NOT NULL. For example, with offset 0 a row whose
        // NICKNAME is NULL yields a nickname of null, and LEVEL 3 yields level 3.
        UserInfoResponseParam entity = new UserInfoResponseParam(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pid
            cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createdate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // isdeleted
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nickname
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // phone
            cursor.getInt(offset + 6), // level
            cursor.getInt(offset + 7), // money
            cursor.getDouble(offset + 8), // showMoney
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // isnew
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // realname
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // cardnum
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // imgurlFull
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // cardimg1
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // cardimg1Full
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // cardimg2
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // cardimg2Full
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // recid
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // loginpassword
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // paypassword
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // reccode
            cursor.getInt(offset + 21), // islianghao
            cursor.getInt(offset + 22), // isreal
            cursor.getInt(offset + 23), // teamNum
            cursor.getInt(offset + 24), // buyorderNum
            cursor.getInt(offset + 25), // todayBuyorderNum
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // token
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // shareLink
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // signimg
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // alipayimg
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // wximg
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // alipayimgFull
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // wximgFull
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // bankname
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // bankno
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // bankusername
            cursor.getLong(offset + 36), // createTime
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // duedate
            cursor.getLong(offset + 38), // dueTime
            cursor.getDouble(offset + 39), // showTodayMoney
            cursor.getDouble(offset + 40), // showAllMoney
            cursor.getInt(offset + 41), // orderNum
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // isLogin
            cursor.getInt(offset + 43), // dzfNum
            cursor.getInt(offset + 44), // dqrNum
            cursor.getInt(offset + 45), // addrNum
            cursor.getInt(offset + 46), // isshop
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47) // merchantsid
        );
        // The constructed entity is returned without further changes; its pid equals the row's
        // "_id" or null.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row at offset instead of allocating a
     * new one. Each setter runs, so a column that is NULL clears the matching string field to
     * null, not leaving its old value.
     */
    @Override
    public void readEntity(Cursor cursor, UserInfoResponseParam entity, int offset) {
        // pid is set first, from the same offset readKey uses, so the refreshed instance carries
        // the row's key.
        entity.setPid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read without a null check, matching the NOT NULL ID column.
        entity.setId(cursor.getString(offset + 1));
        entity.setCreatedate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsdeleted(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNickname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Numeric columns are read with the getter that matches the Java type: int for level and
        // money, double for showMoney.
        entity.setLevel(cursor.getInt(offset + 6));
        entity.setMoney(cursor.getInt(offset + 7));
        entity.setShowMoney(cursor.getDouble(offset + 8));
        entity.setIsnew(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRealname(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCardnum(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setImgurlFull(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCardimg1(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCardimg1Full(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCardimg2(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCardimg2Full(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRecid(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // Same isNull-then-getString pattern as the other nullable text columns; a NULL stored
        // value gives a null field.
        entity.setLoginpassword(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPaypassword(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setReccode(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIslianghao(cursor.getInt(offset + 21));
        entity.setIsreal(cursor.getInt(offset + 22));
        entity.setTeamNum(cursor.getInt(offset + 23));
        entity.setBuyorderNum(cursor.getInt(offset + 24));
        entity.setTodayBuyorderNum(cursor.getInt(offset + 25));
        entity.setToken(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setShareLink(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setSignimg(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setAlipayimg(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setWximg(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setAlipayimgFull(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setWximgFull(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setBankname(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setBankno(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setBankusername(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        // createTime and, two lines below, dueTime are longs, read with getLong so values above
        // the int range come back intact.
        entity.setCreateTime(cursor.getLong(offset + 36));
        entity.setDuedate(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setDueTime(cursor.getLong(offset + 38));
        entity.setShowTodayMoney(cursor.getDouble(offset + 39));
        entity.setShowAllMoney(cursor.getDouble(offset + 40));
        entity.setOrderNum(cursor.getInt(offset + 41));
        entity.setIsLogin(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setDzfNum(cursor.getInt(offset + 43));
        entity.setDqrNum(cursor.getInt(offset + 44));
        entity.setAddrNum(cursor.getInt(offset + 45));
        entity.setIsshop(cursor.getInt(offset + 46));
        // Last column at offset plus 47, matching ordinal 47 and bind parameter 48.
        entity.setMerchantsid(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
     }
    
    /**
     * rowId is the id SQLite returned for the insert; because "_id" is declared INTEGER PRIMARY
     * KEY, it is the row id itself, so the two values match. Storing it on the entity lets later
     * updates and deletes find the row: inserting with pid null, then getting rowId 5, leaves pid
     * at 5 and returns 5.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserInfoResponseParam entity, long rowId) {
        entity.setPid(rowId);
        return rowId;
    }
    
    /**
     * Returns the entity's pid, or null either for a null entity or for one not yet inserted,
     * since pid starts out null until updateKeyAfterInsert or readEntity sets it.
     */
    @Override
    public Long getKey(UserInfoResponseParam entity) {
        if(entity != null) {
            return entity.getPid();
        } else {
            return null;
        }
    }

    /**
     * True once pid is set. Unlike getKey, it calls getPid on the argument directly, so the entity
     * passed in must be non-null.
     */
    @Override    
    public boolean hasKey(UserInfoResponseParam entity) {
        return entity.getPid() != null;
    }

    /**
     * Reports that instances may be changed in place, which matches the setter-based readEntity
     * overload and updateKeyAfterInsert writing pid back into the entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
