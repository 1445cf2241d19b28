package taltelin.mfitness.db;

/**
 * Table, column and preference names shared by PDBHelper and the code that queries the database.
 * Every string here is a name stored in users' databases, so renaming one leaves existing installs
 * with a column the new name cannot find.
 */
public class ButData {
    /**
     * Raising this makes PDBHelper.onUpgrade drop every table and reseed it, which erases all user
     * progress, measures and reminders.
     */
    public static final int DB_VERSION = 1;
    /**
     * Changing the file name starts every user on a new, freshly seeded database.
     */
    public static final String DB_NAME = "mybutt";
    public static final String TNOTIF = "tnotif";
    public static final String TMEASURES = "tmeasures";
    public static final String TDACTIVITY = "tdactivity";
    public static final String TDCOMPLEX = "tdcomplex";
    public static final String TCOMPLEX = "tcomplex";
    public static final String TCOMPLEXTRAIN = "tcomplextrain";
    /**
     * Also holds the "updateDBCReation" flag set by PDBHelper.update.
     */
    public static final String APP_PREFERENCES = "myprefs";
    public ButData() {
    }




    /**
     * These nested classes are inner, not static. That is allowed only because every member is a
     * compile-time constant String.
     */
    public class CDComplex {
        public static final String LDOING = "ldoing";  // дней когда делали этот комплекс
        public static final String LCALORY = "lcalory"; // сожженные калории в этом коплексе за все дни
        public static final String MDATE = "mdate"; // дата изменения
        public static final String ACTIDS = "actids"; // id активитис в строку
        public static final String CT_ID = "ctid"; // id комплекса
        public static final String _ID = "_id"; // id записи в базе
    }

    // хранилище прогресс-комплексов
    public class CComplexTrain {
        public static final String CCID = "ccid"; //Id в каталоге комплекса
        public static final String LEVEL = "level"; // уровень этого дня(минимальный уровень который можно открыть)
        public static final String HARD = "hard"; // сложность
        public static final String TDO = "tdo"; // сколько надо времени сделать
        public static final String TREADY = "tready"; // за сколько времени сделано
        public static final String TREST = "trest"; // сколько тратить на отдых
        public static final String MDATE = "mdate"; // дата изменения
        /**
         * Seeded lists are decimal ids joined by single spaces, for example "1 2 3 8".
         */
        public static final String ACT_IDS = "act_ids"; // список активитис разделенные пробелами
        public static final String PAYED = "payed"; // платный уровень или нет
        public static final String CDAY = "cday"; // которая тренировка по счету
        public static final String CDONET = "cdonet"; // выполнена ли
        public static final String _ID = "_id"; // id записи в базе
    }

    // каталог комплексов
    public class CComplex {
        public static final String NAME = "name";
        public static final String DESCR = "descr"; // описание
        public static final String CID = "cid"; // Id в каталоге комплекса
        public static final String DELETED = "deleted"; // удален ли комплекс
        public static final String HARD = "hard"; // сложность
        public static final String ACTIVETRAIN = "activetrain"; // id активной тренировки
        public static final String PAYED = "payed"; // платный уровень или нет
        public static final String ICON = "icon"; // иконка
        public static final String _ID = "_id"; // id записи в базе
    }

    // количество сделанных активити
    public class CDActivity {
        public static final String MDATE = "mdate"; // дата изменения
        public static final String LAST = "last"; // в предыдущий раз сделано раз
        public static final String CNTDO = "cntdo"; // сделано раз
        public static final String A_ID = "a_id"; // id активитис
        public static final String _ID = "_id"; // id записи в базе
    }

    /**
     * All measurements are TEXT columns, so values come back as strings and compare as text.
     */
    public class CMeasures{
        public static final String MDATE = "mdate";
        public static final String WEIGHT = "weight";
        public static final String TALIA = "talia";
        public static final String GRYD = "gryd";
        public static final String BEDRA = "bedra";
        public static final String PHOTO = "photo";
        public static final String _ID = "_id";
    }

    /**
     * These lower-case constants are used unchanged as column names.
     */
    public class CNotif {
        public static final String name = "name"; //Название
        public static final String mtime = "mtime"; //Время
        public static final String dof = "dof"; // Дни недели
        public static final String repeatType = "repeatType"; //Тип напоминалки (ежедневно, по дням недели и так далее)
        public static final String _ID = "_id"; // id записи в базе
    }
}
