-- The 001 screens: month calendar with notes, HTML skin, list paging, licence screens and
-- activation key. Loaded by scripts/db after the schema.

-- links: 9903 and 9904 are the codes DataTable names for its paging actions; the month steps, the
-- skin and the paging actions return to the page the user came from.
INSERT INTO link (code, class_forname, page, label, description, icon, is_user, purposes) VALUES
('G001', '', 'index.jsp', 'Guest home', 'Guest home page after activation', 'fa-house', 0, 'NON-AUD'),
('CAL', 'com.drabezo.action.tpcalendar.TPCalendarAction', 'tpcalendar/tpcalendar.jsp', 'Calendar', 'Month calendar with notes', 'fa-calendar', 0, 'NON-AUD'),
('CALN', 'com.drabezo.action.tpcalendar.TPCalendarNextMonthAction', 'tpcalendar/tpcalendar.jsp', 'Next month', 'Calendar: next month', 'fa-angle-right', 0, 'NON-AUD'),
('CALP', 'com.drabezo.action.tpcalendar.TPCalendarPreviousMonthAction', 'tpcalendar/tpcalendar.jsp', 'Previous month', 'Calendar: previous month', 'fa-angle-left', 0, 'NON-AUD'),
('SKIN', 'com.drabezo.action.misc.UpdateSkinAction', 'tpcalendar/tpcalendar.jsp', 'HTML skin', 'Sets the HTML skin of the current user', 'fa-palette', 0, 'NON-AUD'),
('SLNK', 'com.drabezo.link.LinkAction', 'pagination/pagination.jsp', 'Links (pages)', 'Links listed page by page', 'fa-list', 0, 'NON-AUD'),
('9903', 'com.drabezo.pagination.SetRecordPerPageAction', 'pagination/pagination.jsp', 'Records per page', 'Sets the records per page of a list', 'fa-list', 0, 'NON-AUD'),
('9904', 'com.drabezo.pagination.PaginationAction', 'pagination/pagination.jsp', 'Display page', 'Shows a page of a list', 'fa-list', 0, 'NON-AUD'),
('SEC1', 'com.drabezo.action.security.SecurityFileEmptyAction', 'security/security.jsp', 'Licence files', 'Are the key and log files there?', 'fa-key', 0, 'NON-AUD'),
('SEC2', 'com.drabezo.action.security.SecurityFileNotFoundAction', 'security/security.jsp', 'Licence file content', 'Do the key and log files hold anything?', 'fa-key', 0, 'NON-AUD'),
('SEC3', 'com.drabezo.action.security.SecurityKeyFileInvalidAction', 'security/security.jsp', 'Licence key', 'Is the key valid, authentic and active?', 'fa-key', 0, 'NON-AUD'),
('SEC4', 'com.drabezo.action.security.SecurityLogFileInvalidAction', 'security/security.jsp', 'Licence log', 'Is the log file valid?', 'fa-key', 0, 'NON-AUD'),
('SECK', 'com.drabezo.action.security.ActivationKeySubmitAction', 'security/security.jsp', 'Activation key', 'Checks an activation key against this machine', 'fa-key', 0, 'NON-AUD');

-- notes of this month, one of each viewer kind (admin is in user group 1, jdelacruz in group 2)
INSERT INTO note (code, date, notes, viewer, owner_user_group_code, added_by) VALUES
('N0001', DATE_FORMAT(CURDATE(), '%Y-%m-05'), 'Barangay assembly at the covered court', 'ANYONE', '1', '000000000001'),
('N0002', DATE_FORMAT(CURDATE(), '%Y-%m-12'), 'Administrators meet on the portal roll-out', 'GROUP MATES', '1', '000000000001'),
('N0003', DATE_FORMAT(CURDATE(), '%Y-%m-12'), 'Renew the server certificate', 'SELF', '1', '000000000001'),
('N0004', DATE_FORMAT(CURDATE(), '%Y-%m-20'), 'Group 2 outreach visit', 'GROUP MATES', '2', '000000000002');
