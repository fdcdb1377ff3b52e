/*
 * Drives the export, template, Excel import, JSON import and client download endpoints over HTTP,
 * using temporary directories and files. Exported Excel and JSON files are fed back into the
 * import endpoints, so a round trip must reproduce the same column rows. The SQL export is run
 * against a scratch MariaDB database and checked through information_schema. Error messages for
 * bad paths, empty projects, wrong file types, missing codes and malformed templates are asserted
 * verbatim. The download test swaps a dictionary value and restores it afterwards.
 */
package com.xh;

import cn.hutool.core.io.FileUtil;
import cn.hutool.db.Entity;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import org.noear.solon.Solon;
import org.noear.solon.net.http.HttpResponse;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 文件任务：导出、模板、Excel 与 JSON 导入、客户端下载
 */
public class FileJobsTest extends JobTester {
    /**
     * Builds a column fingerprint for one project, ordered by table code and then column seq. A
     * null length becomes an empty string, so two projects' results compare equal row for row.
     */
    private static final String COLUMNS = "select t.table_code, t.table_name, c.column_code, c.data_type, ifnull(c.d_length, '') len, c.is_empty,"
            + " c.is_primarykey from d_column c join d_table t on t.id = c.table_id where t.project_id = ? order by t.table_code, c.seq";

    /** 导出到新目录，返回写出的文件 */
    private File export(String projectId, String layout) throws Exception {
        // A fresh directory ensures the export is the only file in it afterwards, which is why the
        // first entry of listFiles() is returned.
        File dir = Files.createTempDirectory("xh").toFile();
        as(ADMIN, "/db/project/export?projectId=" + projectId + "&exportlayout=" + layout + "&filePath=" + dir).get();
        // The export also stores the chosen directory as the export_path setting.
        assertEquals(dir.toString(), db().queryOne("select * from sys_config where config_key = 'export_path'").getStr("config_value"));
        return dir.listFiles()[0];
    }

    private String upload(String path, File file, String dbCode) throws Exception {
        // Sends the file as a multipart part named file. dbCode is added only when given, because
        // the JSON import is called without one.
        var http = as(ADMIN, path).data("file", file.getName(), new FileInputStream(file), "application/octet-stream");
        return json((dbCode == null ? http : http.data("dbCode", dbCode)).post()).getString("msg");
    }

    @Test
    public void excelExportImportsBack() throws Exception {
        Entity source = importedProject("Excel源" + System.nanoTime());
        Entity target = newProject(ADMIN, "Excel目标" + System.nanoTime());
        assertEquals("操作成功", upload("/db/project/excel_inport", export(source.getStr("id"), "excel"), target.getStr("project_code")));
        // Exporting the source to Excel and importing it into an empty project must give identical
        // table and column rows.
        assertEquals(db().query(COLUMNS, source.getStr("id")), db().query(COLUMNS, target.getStr("id")));
    }

    @Test
    public void sqlExportRunsOnMariadb() throws Exception {
        Entity source = importedProject("SQL源" + System.nanoTime());
        String sql = FileUtil.readUtf8String(export(source.getStr("id"), "sql"));
        db().execute("create database if not exists xh_test_sql");
        // The scratch database URL is made by replacing the database name in the configured JDBC
        // URL, so that URL must contain /xh_db.
        String url = Solon.cfg().get("db1.jdbcUrl").replace("/xh_db", "/xh_test_sql");
        try (Connection conn = DriverManager.getConnection(url, "xh", "xh123456"); Statement statement = conn.createStatement()) {
            // The export is split on a semicolon followed by a newline. Blank pieces, such as the
            // one after the last statement, are skipped.
            for (String one : sql.split(";\n")) {
                if (!one.isBlank()) {
                    statement.execute(one);
                }
            }
        }
        assertEquals("用户表", db().queryString("select table_comment from information_schema.tables where table_schema = 'xh_test_sql' and table_name = 't_user'"));
        // Lengths survive the export, e.g. bigint(19) for the imported id, and only id and
        // user_name come out NOT NULL.
        assertEquals("created datetime YES,email varchar(128) YES,id bigint(19) NO,user_name varchar(64) NO", db().queryString("select group_concat(concat(column_name, ' ',"
                + " column_type, ' ', is_nullable) order by column_name) from information_schema.columns where table_schema = 'xh_test_sql' and table_name = 't_user'"));
        // non_unique 0 marks the primary key and uk_name as unique, and 1 marks the two-column
        // idx_email, so index kinds and column lists survived the export.
        assertEquals("idx_email:1:created,idx_email:1:email,PRIMARY:0:id,uk_name:0:user_name", db().queryString("select group_concat(concat(index_name, ':', non_unique, ':', column_name)"
                + " order by index_name, column_name) from information_schema.statistics where table_schema = 'xh_test_sql' and table_name = 't_user'"));
    }

    @Test
    public void jsonExportImportsAsNewProject() throws Exception {
        String name = "JSON源" + System.nanoTime();
        Entity source = importedProject(name);
        assertEquals("操作成功", upload("/db/project/importJson", export(source.getStr("id"), "json"), null));
        // The JSON import creates a second project with the same name, told apart from the source
        // only by its id.
        Entity copy = db().queryOne("select * from d_project where project_name = ? and id <> ?", name, source.getStr("id"));
        assertEquals(db().query(COLUMNS, source.getStr("id")), db().query(COLUMNS, copy.getStr("id")));
        String indexes = "select group_concat(concat(table_code, index_name, index_column) order by index_name) from d_table_index where project_id = ?";
        assertEquals(db().queryString(indexes, source.getStr("id")), db().queryString(indexes, copy.getStr("id")));
    }

    @Test
    public void templateDownloadsAndImports() throws Exception {
        File dir = Files.createTempDirectory("xh").toFile();
        // The template is written into the given directory as dbtemplate.xls.
        assertEquals("下载成功", json(as(ADMIN, "/db/project/template_download?filePath=" + dir).get()).getString("msg"));
        Entity target = newProject(ADMIN, "模板" + System.nanoTime());
        File template = new File(dir, "dbtemplate.xls");
        assertEquals("操作成功", upload("/db/project/excel_inport", template, target.getStr("project_code")));
        // Importing the unchanged template produces one table.
        assertEquals(1, db().queryNumber("select table_num from d_project where id = ?", target.getStr("id")).intValue());
        try (HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(template))) {
            Sheet sheet = workbook.getSheetAt(1);
            // Drops the fourth header cell of the second sheet and adds a row, after one blank
            // row, whose first cell is extra. The re-import must still succeed and list id, name,
            // extra, so a missing header cell and a gap row are tolerated and the new row becomes
            // a column.
            sheet.getRow(0).removeCell(sheet.getRow(0).getCell(3));
            sheet.createRow(sheet.getLastRowNum() + 2).createCell(0).setCellValue("extra");
            workbook.write(template);
        }
        assertEquals("操作成功", upload("/db/project/excel_inport", template, target.getStr("project_code")));
        // Re-importing into the same project leaves exactly these three columns, with no copies of
        // the first import's columns.
        assertEquals("id,name,extra", db().queryString("select group_concat(column_code order by seq) from d_column where project_id = ?", target.getStr("id")));
    }

    @Test
    public void fileJobsRejectBadInput() throws Exception {
        String missing = "/nonexistent/" + System.nanoTime();
        assertEquals("路径不正确", json(as(ADMIN, "/db/project/export?projectId=x&exportlayout=sql&filePath=" + missing).get()).getString("msg"));
        assertEquals("路径不正确", json(as(ADMIN, "/db/project/template_download?filePath=" + missing).get()).getString("msg"));
        String empty = newProject(ADMIN, "空项目" + System.nanoTime()).getStr("id");
        // A project with no tables fails to export even to a directory that exists.
        assertEquals("导出失败", json(as(ADMIN, "/db/project/export?projectId=" + empty + "&exportlayout=excel&filePath=" + System.getProperty("java.io.tmpdir")).get()).getString("msg"));
        File text = File.createTempFile("upload", ".txt");
        FileUtil.writeUtf8String("{}", text);
        // The same .txt file is refused by both import endpoints on its file type.
        assertEquals("只能上传excel文件", upload("/db/project/excel_inport", text, "D1"));
        assertEquals("源文件只能上传json格式", upload("/db/project/importJson", text, null));
        File wrong = File.createTempFile("upload", ".xls");
        try (HSSFWorkbook workbook = new HSSFWorkbook()) {
            workbook.createSheet().createRow(0).createCell(0).setCellValue("表代码");
            workbook.write(wrong);
        }
        // A workbook holding only a 表代码 cell fails first on the missing code. Once a code is
        // given, it fails the template check.
        assertEquals("数据库编码不能为空", upload("/db/project/excel_inport", wrong, null));
        assertEquals("模板不正确，请按模板填写", upload("/db/project/excel_inport", wrong, "D1"));
        Entity source = importedProject("未知编码" + System.nanoTime());
        // A valid export paired with an unknown database code reports that no database was found.
        assertEquals("数据库未查询到,请检查数据库编码是否正确", upload("/db/project/excel_inport", export(source.getStr("id"), "excel"), "NO-SUCH-CODE"));
    }

    @Test
    public void downloadReturnsClientFile() throws Exception {
        File client = File.createTempFile("tdclient", ".zip");
        byte[] content = ("client " + System.nanoTime()).getBytes();
        FileUtil.writeBytes(content, client);
        // Keeps the original client_url rows so the finally block can restore the first one's
        // value even if an assertion fails.
        List<Entity> old = db().query("select * from sys_dict_data where dict_type = 'client_url'");
        db().execute("update sys_dict_data set dict_value = ? where dict_type = 'client_url'", client.toString());
        try {
            HttpResponse response = as(ADMIN, "/db/project/download").exec("GET");
            // The file named by client_url is served as an attachment. The header name is fixed as
            // tdclient.zip, not the temp file's generated name such as tdclient followed by random
            // digits.
            assertEquals("attachment; filename=\"tdclient.zip\"", response.header("Content-Disposition"));
            assertArrayEquals(content, response.bodyAsBytes());
        } finally {
            db().execute("update sys_dict_data set dict_value = ? where dict_type = 'client_url'", old.get(0).getStr("dict_value"));
        }
    }
}
